/*
 * Static helpers that assign a given string directly to fields of an UploadRequest or UploadPack
 * instance.
 */
package org.eclipse.jgit.transport;

public class FieldSetters {

    private FieldSetters() {
    }

    public static void setRequestValue(UploadRequest request, String fieldValue) {
        request.value = fieldValue;
    }

    public static void setPackValue(UploadPack pack, String fieldValue) {
        pack.userAgent = fieldValue;
    }

}
