/*
 * Redirects System.out to a byte buffer, checks that createInstance hands back one shared printer
 * and that println and printf text is in the buffer at once, then restores System.out.
 */
package fentetec.io;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.jupiter.api.Test;

class ConsolePrinterTest
{
    @Test
    void printsAtOnceThroughOneSharedInstance()
    {
        PrintStream oldOut = System.out;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // The singleton takes System.out on its first createInstance() in this JVM.
        System.setOut(new PrintStream(out));
        try {
            ConsolePrinter printer = ConsolePrinter.createInstance();
            // A second call must return the same object, not a fresh printer.
            assertSame(printer, ConsolePrinter.createInstance());
            printer.println("one");
            printer.printf("%d%n", 2);
            assertEquals("one" + System.lineSeparator() + "2" + System.lineSeparator(), out.toString());
        }
        finally {
            System.setOut(oldOut);
        }
    }
}
