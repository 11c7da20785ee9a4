/*
 * Stand-in for the app's native library "indiamulti" (stubs/, not the original): it answers the
 * app's address getters with addresses of the stub server, taken from the same setting that
 * RetrofitClientInstance reads (the system property "mobipaisa.server").
 */
#include <jni.h>
#include <stdio.h>

static jstring server_path(JNIEnv *env, const char *path) {
    jclass system = (*env)->FindClass(env, "java/lang/System");
    jmethodID getProperty = (*env)->GetStaticMethodID(env, system, "getProperty",
            "(Ljava/lang/String;Ljava/lang/String;)Ljava/lang/String;");
    jstring server = (jstring) (*env)->CallStaticObjectMethod(env, system, getProperty,
            (*env)->NewStringUTF(env, "mobipaisa.server"),
            (*env)->NewStringUTF(env, "http://localhost:8080/"));
    const char *base = (*env)->GetStringUTFChars(env, server, NULL);
    char url[1024];
    snprintf(url, sizeof url, "%s%s", base, path);
    (*env)->ReleaseStringUTFChars(env, server, base);
    return (*env)->NewStringUTF(env, url);
}

JNIEXPORT jstring JNICALL Java_com_app_mobipaisa_Activity_Login_getLogin(JNIEnv *env, jclass cls) {
    return server_path(env, "mobile/Login");
}

JNIEXPORT jstring JNICALL Java_com_app_mobipaisa_Activity_Login_getLoginotp(JNIEnv *env, jclass cls) {
    return server_path(env, "mobile/LoginWithOtp");
}
