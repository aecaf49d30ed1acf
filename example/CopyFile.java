/*
 * Copies the text file named by the first argument into the file named by the second, 1024
 * characters per read, then prints how many characters were copied through the shared
 * ConsolePrinter.
 */
import fentetec.io.ConsolePrinter;
import fentetec.io.DirtyFileReader;
import fentetec.io.DirtyFileWriter;

/**
 * Beispiel: kopiert eine Textdatei mit {@link DirtyFileReader} und {@link DirtyFileWriter}
 * und meldet über den {@link ConsolePrinter}, was es getan hat.
 * Aufruf: java -cp target/classes example/CopyFile.java QUELLE ZIEL
 */
public class CopyFile
{
    public static void main(String[] args)
    {
        ConsolePrinter out = ConsolePrinter.createInstance();
        // Any other argument count only prints the usage line, and no file is opened.
        if (args.length != 2) {
            out.println("Usage: java -cp target/classes example/CopyFile.java <source> <target>");
            return;
        }
        DirtyFileReader reader = new DirtyFileReader(args[0]);
        DirtyFileWriter writer = new DirtyFileWriter(args[1]);
        char[] buffer = new char[1024];
        long count = 0;
        int n;
        // read() returns -1 at the end and after an error, so both stop the loop.
        while ((n = reader.read(buffer)) > 0) {
            // Only the n characters just read are written, since the last read may fill the buffer
            // only partly.
            writer.write(buffer, 0, n);
            count += n;
        }
        reader.close();
        writer.close();
        out.printf("Copied %d characters from %s to %s%n", count, args[0], args[1]);
    }
}
