// Stand-in for the Microsoft App Center SDK (not served by any registry here; the real SDK would
// upload attachments to a public server). Holds an attachment's bytes and file name in memory.
package com.microsoft.appcenter.crashes.ingestion.models;

import java.nio.charset.StandardCharsets;

/** A file attached to a tracked error. */
public final class ErrorAttachmentLog {

    private final byte[] data;
    private final String fileName;

    private ErrorAttachmentLog(byte[] data, String fileName) {
        this.data = data;
        this.fileName = fileName;
    }

    /** Builds a text attachment; the text is stored as UTF-8 bytes, null as empty. */
    public static ErrorAttachmentLog attachmentWithText(String text, String fileName) {
        final String content = text == null ? "" : text;
        return new ErrorAttachmentLog(content.getBytes(StandardCharsets.UTF_8), fileName);
    }

    public byte[] getData() {
        return data.clone();
    }

    public String getFileName() {
        return fileName;
    }
}
