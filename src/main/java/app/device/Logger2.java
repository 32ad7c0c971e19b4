package app.device;

/** The loader's logger that NativeLibraryExtractor is handed; the extractor only checks that it is there. */
public final class Logger2 {
}
