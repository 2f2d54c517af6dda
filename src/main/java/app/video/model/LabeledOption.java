/*
 * Mutable pair of an int id and a String label.
 */
package app.video.model;

public class LabeledOption {
    public int id;
    public String label;

    public LabeledOption(int id, String label) {
        this.id = id;
        this.label = label;
    }
}
