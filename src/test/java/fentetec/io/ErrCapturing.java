/*
 * Base for the reader and writer tests that redirects System.err to a byte buffer before each
 * test, restores it after each test, and supplies a JUnit temporary folder.
 */
package fentetec.io;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.Path;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.io.TempDir;

/**
 * Gemeinsame Grundlage der Tests: fängt {@link System#err} ab und stellt einen temporären Ordner bereit.
 */
abstract class ErrCapturing
{
    private final PrintStream oldErr = System.err;
    protected final ByteArrayOutputStream err = new ByteArrayOutputStream();

    @TempDir
    Path dir;

    @BeforeEach
    void captureErr()
    {
        // err is taken from System.err when a reader or writer is constructed.
        System.setErr(new PrintStream(err, true));
    }

    @AfterEach
    void restoreErr()
    {
        System.setErr(oldErr);
    }

    /**
     * @return die Meldung, wie printErrorMessage sie einrahmt
     */
    static String framed(String message)
    {
        // framed("x") gives a line of 47 stars, then x, then another line of 47 stars, each ended
        // by the line separator.
        String stars = "*".repeat(47) + System.lineSeparator();
        return stars + message + System.lineSeparator() + stars;
    }
}
