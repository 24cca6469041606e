/*
 * path is ignored; the caller gets back the very stream it passed, still open and unread.
 */
package theme_engine.script.io;

import java.io.InputStream;

/**
 * Gives the stream a theme file is read from. Theme files are plain XML, so it is the file's own
 * stream; path names the file for wrappers that need it.
 */
public class StreamWrapper {
    public static InputStream wrap(InputStream in, String path) {
        return in;
    }
}
