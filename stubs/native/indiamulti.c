/*
 * Stand-in for the app's native library "indiamulti" (stubs/, not the original): it answers the
 * app's address getters with addresses of the stub server, taken from the same setting that
 * RetrofitClientInstance reads (the system property "mobipaisa.server"), and the add-money key
 * material with the values that the stub server publishes as the settings
 * "mobipaisa.addmoney.key" and "mobipaisa.addmoney.iv" (Base64).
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

static jstring setting(JNIEnv *env, const char *name) {
    jclass system = (*env)->FindClass(env, "java/lang/System");
    jmethodID getProperty = (*env)->GetStaticMethodID(env, system, "getProperty",
            "(Ljava/lang/String;Ljava/lang/String;)Ljava/lang/String;");
    return (jstring) (*env)->CallStaticObjectMethod(env, system, getProperty,
            (*env)->NewStringUTF(env, name), (*env)->NewStringUTF(env, ""));
}

JNIEXPORT jstring JNICALL Java_com_app_mobipaisa_Activity_Addmoney_getAddmoneyurl(JNIEnv *env, jobject self) {
    return server_path(env, "mobile/");
}

JNIEXPORT jstring JNICALL Java_com_app_mobipaisa_Activity_Addmoney_getAddmoney(JNIEnv *env, jobject self) {
    return (*env)->NewStringUTF(env, "UpiRequest/");
}

JNIEXPORT jstring JNICALL Java_com_app_mobipaisa_Activity_Addmoney_getdata(JNIEnv *env, jobject self) {
    return setting(env, "mobipaisa.addmoney.key");
}

JNIEXPORT jstring JNICALL Java_com_app_mobipaisa_Activity_Addmoney_getdata2(JNIEnv *env, jobject self) {
    return setting(env, "mobipaisa.addmoney.iv");
}

JNIEXPORT jstring JNICALL Java_com_app_mobipaisa_Activity_WebViewActivity_getBaseurl(JNIEnv *env, jobject self) {
    return server_path(env, "mobile/");
}
