package org.eclipse.jgit.transport;

/** The request value that FieldSetters sets: the one member its callers use. */
public class UploadRequest {
    String value;
}
