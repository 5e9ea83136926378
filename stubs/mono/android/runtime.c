/*
 * Stand-in for the native part of the .NET for Android runtime. Runtime.bind registers a native
 * method (JNI RegisterNatives) whose code is a libffi closure built for its signature; the closure
 * calls the superclass's method of the same name without "n_", non-virtually and with the same
 * arguments, as a managed peer with no override of its own does.
 * Kinds supported: object and boolean arguments; void, boolean and object returns.
 */
#include <jni.h>
#include <ffi.h>
#include <stdlib.h>
#include <string.h>

typedef struct {
	ffi_cif cif;
	ffi_type **types;
	jclass super;
	jmethodID method;
	char ret;
	int argc;
	char kinds [];
} Binding;

static void call_super (ffi_cif *cif, void *ret, void **args, void *data)
{
	Binding *b = data;
	JNIEnv *env = *(JNIEnv **) args [0];
	jobject self = *(jobject *) args [1];
	jvalue values [b->argc + 1];
	for (int i = 0; i < b->argc; i++) {
		if (b->kinds [i] == 'Z')
			values [i].z = *(jboolean *) args [i + 2];
		else
			values [i].l = *(jobject *) args [i + 2];
	}
	switch (b->ret) {
	case 'V':
		(*env)->CallNonvirtualVoidMethodA (env, self, b->super, b->method, values);
		break;
	case 'Z':
		*(ffi_arg *) ret = (*env)->CallNonvirtualBooleanMethodA (env, self, b->super, b->method, values);
		break;
	default:
		*(jobject *) ret = (*env)->CallNonvirtualObjectMethodA (env, self, b->super, b->method, values);
	}
}

/* The kind of the JNI type at *sig, 'L' for any reference, or 0 if not supported; moves *sig past it. */
static char next_kind (const char **sig)
{
	const char *s = *sig;
	char kind = *s == '[' ? 'L' : *s;
	while (*s == '[')
		s++;
	if (*s == 'L')
		s = strchr (s, ';');
	*sig = s + 1;
	return kind == 'L' || kind == 'Z' || kind == 'V' ? kind : 0;
}

static ffi_type *ffi_type_of (char kind)
{
	return kind == 'V' ? &ffi_type_void : kind == 'Z' ? &ffi_type_uint8 : &ffi_type_pointer;
}

JNIEXPORT void JNICALL Java_mono_android_Runtime_bind (JNIEnv *env, jclass runtime, jclass cls, jstring jname, jstring jsig)
{
	const char *name = (*env)->GetStringUTFChars (env, jname, NULL);
	const char *sig = (*env)->GetStringUTFChars (env, jsig, NULL);
	size_t max = strlen (sig);
	Binding *b = calloc (1, sizeof (Binding) + max);
	b->types = calloc (max + 2, sizeof (ffi_type *));
	b->types [0] = b->types [1] = &ffi_type_pointer; /* JNIEnv *, this */
	const char *s = sig + 1;
	char kind = 1;
	while (*s != ')' && (kind = next_kind (&s)) != 0) {
		b->types [b->argc + 2] = ffi_type_of (kind);
		b->kinds [b->argc++] = kind;
	}
	s++;
	if (kind != 0)
		kind = b->ret = next_kind (&s);

	if (kind == 0) {
		(*env)->ThrowNew (env, (*env)->FindClass (env, "java/lang/IllegalArgumentException"), sig);
	} else {
		void *code;
		ffi_closure *closure = ffi_closure_alloc (sizeof (ffi_closure), &code);
		ffi_prep_cif (&b->cif, FFI_DEFAULT_ABI, b->argc + 2, ffi_type_of (b->ret), b->types);
		ffi_prep_closure_loc (closure, &b->cif, call_super, b, code);
		JNINativeMethod method = { (char *) name, (char *) sig, code };
		if ((*env)->RegisterNatives (env, cls, &method, 1) == 0) {
			b->super = (*env)->NewGlobalRef (env, (*env)->GetSuperclass (env, cls));
			b->method = (*env)->GetMethodID (env, b->super, strncmp (name, "n_", 2) ? name : name + 2, sig);
			b = NULL; /* kept for as long as the native stays bound */
		} else {
			ffi_closure_free (closure);
		}
	}
	if (b != NULL) {
		free (b->types);
		free (b);
	}
	(*env)->ReleaseStringUTFChars (env, jname, name);
	(*env)->ReleaseStringUTFChars (env, jsig, sig);
}
