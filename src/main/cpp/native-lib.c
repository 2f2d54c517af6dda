/* MyApplication's native methods: the install key and the server's addresses. SERVER_URL and
 * INSTALL_KEY are build settings (pom.xml), pointing at this machine by default. */
#include <jni.h>

#ifndef SERVER_URL
#define SERVER_URL "http://127.0.0.1:8383"
#endif
#ifndef INSTALL_KEY
#define INSTALL_KEY "local-install-key"
#endif

#define NATIVE_STRING(name, value) \
    JNIEXPORT jstring JNICALL Java_com_belrerix_likeevideodownloader_MyApplication_##name( \
            JNIEnv *env, jclass cls) { \
        return (*env)->NewStringUTF(env, value); \
    }

NATIVE_STRING(get, INSTALL_KEY)
NATIVE_STRING(getPr, SERVER_URL "/privacy")
NATIVE_STRING(getUp, SERVER_URL "/startup")
NATIVE_STRING(getCount, SERVER_URL "/count")
