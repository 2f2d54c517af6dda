package app.video.fragments;

import a.m.a.g;

/**
 * Common base for the fragments in this package; it adds no members of its own.
 */
public class BaseFragment extends g {
}
