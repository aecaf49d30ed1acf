/*
 * Tests DirtyFileWriter: writing text into a file, appending versus truncating, a path that can't
 * be opened, and writes after close, checking both the file content and the captured err text.
 */
package fentetec.io;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;

class DirtyFileWriterTest extends ErrCapturing
{
    @Test
    void writesIntoTheFile() throws IOException
    {
        Path file = dir.resolve("out.txt");
        DirtyFileWriter writer = new DirtyFileWriter(file.toString());
        writer.write("ab");
        writer.write('c');
        // Writes one char from offset 1, so only 'e' lands and 'd' is skipped.
        writer.write(new char[] {'d', 'e'}, 1, 1);
        writer.append("f").append('g');
        writer.flush();
        assertEquals("abcefg", Files.readString(file));
        writer.close();
        assertEquals("", err.toString());
    }

    @Test
    void appendKeepsTheContentAndOtherwiseItIsTruncated() throws IOException
    {
        File file = Files.writeString(dir.resolve("out.txt"), "old").toFile();
        DirtyFileWriter writer = new DirtyFileWriter(file, true);
        writer.write("+new");
        writer.close();
        assertEquals("old+new", Files.readString(file.toPath()));
        // With false the existing text is dropped, so only new remains.
        writer = new DirtyFileWriter(file.toString(), false);
        writer.write("new");
        writer.close();
        assertEquals("new", Files.readString(file.toPath()));
    }

    @Test
    void unopenableFileIsReportedAndWritingGoesOnInMemory()
    {
        // A directory can't be opened as a file, so the constructor reports it, and writing
        // continues into the in-memory target, which starts with the report message.
        DirtyFileWriter writer = new DirtyFileWriter(dir.toFile());
        writer.write("text");
        writer.flush();
        writer.close();
        String message = "FILE " + dir + " NOT FOUND";
        assertEquals(framed(message), err.toString());
        assertEquals(message + "text", writer.target.toString());
    }

    @Test
    void writingAfterCloseIsReportedWithTheMethod()
    {
        DirtyFileWriter writer = new DirtyFileWriter(dir.resolve("out.txt").toFile());
        writer.close();
        writer.write("x");
        writer.append('y');
        // Every failing call logs its own framed header with its signature, in call order.
        assertEquals(framed("DirtyFileWriter: write(String) caused Exception:")
                + framed("DirtyFileWriter: append(char) caused Exception:"), err.toString());
    }
}
