/*
 * Tests DirtyFileReader on files in the temporary folder: every kind of read on a normal file, a
 * missing file whose error message is reported on System.err and then served as the content, and
 * calls after close that return end-of-stream values and report the failing method.
 */
package fentetec.io;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.io.IOException;
import java.nio.CharBuffer;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;

class DirtyFileReaderTest extends ErrCapturing
{
    @Test
    void readsTheFile() throws IOException
    {
        Path file = Files.writeString(dir.resolve("in.txt"), "abcdefghij");
        DirtyFileReader reader = new DirtyFileReader(file.toString());
        assertTrue(reader.ready());
        assertEquals('a', reader.read());
        char[] two = new char[2];
        assertEquals(2, reader.read(two));
        assertArrayEquals("bc".toCharArray(), two);
        char[] four = new char[4];
        // Reading 2 chars at offset 1 fills only positions 1 and 2, so both ends keep their
        // default zero.
        assertEquals(2, reader.read(four, 1, 2));
        assertArrayEquals(new char[] {0, 'd', 'e', 0}, four);
        // Skips 'f', leaving the four characters ghij for the CharBuffer read.
        assertEquals(1, reader.skip(1));
        CharBuffer rest = CharBuffer.allocate(10);
        assertEquals(4, reader.read(rest));
        assertEquals("ghij", rest.flip().toString());
        assertEquals(-1, reader.read());
        reader.close();
        // Nothing was reported while the file could be read.
        assertEquals("", err.toString());
    }

    @Test
    void missingFileIsReportedAndBecomesTheContent()
    {
        File missing = dir.resolve("a.txt").toFile();
        DirtyFileReader reader = new DirtyFileReader(missing);
        String message = "FILE " + missing + " NOT FOUND";
        assertEquals(framed(message), err.toString());
        assertTrue(reader.markSupported());
        // The message text supports mark and reset: after skipping 4 and resetting, the whole
        // message is read again from its start.
        reader.mark(100);
        assertEquals(4, reader.skip(4));
        reader.reset();
        char[] content = new char[100];
        assertEquals(message, new String(content, 0, reader.read(content)));
        assertEquals(-1, reader.read());
    }

    @Test
    void failuresAfterCloseAreReportedWithTheirMethod() throws IOException
    {
        Path file = Files.writeString(dir.resolve("in.txt"), "abc");
        DirtyFileReader reader = new DirtyFileReader(file.toFile());
        reader.close();
        // Each call after close returns -1, false or 0 instead of throwing.
        assertEquals(-1, reader.read());
        assertEquals(-1, reader.read(new char[2]));
        assertEquals(-1, reader.read(new char[2], 0, 2));
        assertEquals(-1, reader.read(CharBuffer.allocate(2)));
        assertFalse(reader.ready());
        assertEquals(0, reader.skip(1));
        String log = err.toString();
        // Each report is the framed header naming the method, followed by the exception text,
        // which here starts with the closed-stream IOException.
        assertTrue(log.startsWith(framed("DirtyFileReader: read() caused Exception:")
                + "java.io.IOException: Stream closed"), log);
        assertTrue(log.contains(framed("DirtyFileReader: read(..) caused Exception:")), log);
        assertTrue(log.contains(framed("DirtyFileReader: ready() caused Exception:")), log);
        assertTrue(log.contains(framed("DirtyFileReader: skip() caused Exception:")), log);
    }
}
