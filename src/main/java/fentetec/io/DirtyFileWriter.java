package fentetec.io;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.io.Writer;

/**
 * Der ersetzt einen FileWriter in solch einer Art und Weise, dass er niemals Exceptions wirft.
 * Mit dem DirtyFileWriter kann in einem Writer geschrieben werden, ohne das man if/else Klauseln panisch vorhalten muss.
 * 
 * 
 */
public class DirtyFileWriter extends Writer
{
    
    /**
     * Der PrintWriter auf den Errorstream. Hier werden Errors gemeldet.
     */
    protected PrintWriter err = new PrintWriter(System.err, true);
    
    
    /**
     * Der {@link Writer} in dem letztlich geschrieben werden soll
     */
    protected Writer target;
    
    /**
     * Ein Konstruktor, der lediglich einem den Dateinamen
     * als String entgegen nimmt. 
     * Es wird lediglich der Konstruktor {@link #DirtyFileWriter(String, boolean)} aufgerufen.
     * @param filename Als String Dateiname.
     */
    public DirtyFileWriter(String filename)
    {
        this(filename, false);
    }
    
    /**
     * Ein Konstruktor, der mit dem Dateinamen
     * als String rechnet und das anhaengen Flag
     * Es wird lediglich der Konstruktor {@link #DirtyFileWriter(File, boolean)} aufgerufen.
     * @param filename Als String Dateiname
     * @param append Anhaengen?
     */
    public DirtyFileWriter(String filename, boolean append)
    {
        this(new File(filename), append);
    }
    
    /**
     * Ein Konstrukter fuer einen FileWritern aber mit diagnostischen Ausgaben im Fehlerfall.
     * Es wird lediglich der Konstruktor {@link #DirtyFileWriter(File, boolean)} aufgerufen.
     * @param file Das {@link File} in das geschrieben werden soll
     */
    public DirtyFileWriter(File file)
    {
        this(file, false);
    }
    
    /**
     * Ein Konstrukter fuer einen FileWritern aber mit diagnostischen Ausgaben im Fehlerfall.
     * Es wird ein {@link FileWriter} erzeugt mit dessen Hilfe
     * gearbeitet wird.
     * @param file Das {@link File}  in das geschrieben werden soll
     * @param append Anhaengen?
     */
    public DirtyFileWriter(File file, boolean append)
    {
        try{
            // If append is false, the file is created or truncated. If it is true, writes go to
            // the end of the existing content.
            target = new FileWriter(file, append);
        }catch (IOException e) {
            // Any IOException raised while opening is reported with this text, for example when
            // the path is a directory.
            String message = "FILE " + file + " NOT FOUND";
            // This works inside the constructor because err is already set by then.
            printErrorMessage(message);
            // From here on, all writes go into memory after the message. Nothing reaches a file,
            // and the text is not exposed by this class.
            target = new StringWriter();
            try {
                // StringWriter.append never throws IOException. The try/catch only satisfies the
                // checked signature of Writer.append.
                target.append(message);//falls nichts geht 
            } catch (IOException e1) {
                //Im Stringwriter schmiert ab dieser Stelle nicht ab
            }
        }    
    }
    
    /**
     * Am Writer anhaengen.
     * 
     * @see Writer#append(char)
     */
    public Writer append(char c)
    {
        try{
            target.append(c);
            
        }catch (IOException e) {
            // Unlike the reader, only the message is printed here, with no stack trace. The
            // exception itself is discarded.
            printErrorMessage("DirtyFileWriter: append(char) caused Exception:");
        }
        // This returns the wrapper rather than target, so chained calls keep going through the
        // catching methods.
        return this;//Ende der Kette
    }
    
    /**
     * Am Writer anhaengen.
     * @see Writer#append(CharSequence, int, int)
     */
    public Writer append(CharSequence csq, int start, int end)
    {
        try{
            target.append(csq, start, end);
            
        }catch (IOException e) {
            printErrorMessage("DirtyFileWriter: append(CharSequence, int, int) caused Exception:");
        }
        return this;//Ende der Kette
    }
    
    
    /**
     * Am Writer anhaengen.
     * @see Writer#append(CharSequence)
     */
    public Writer append(CharSequence csq)
    {
        try{
            target.append(csq);
        }catch (IOException e) {
            printErrorMessage("DirtyFileWriter: append(CharSequence) caused Exception:");
        }
        return this;//Ende der Kette
    }
    
    /**
     * Den Writer schließen
     * @see Writer#close()
     */
    public void close()
    {
        try{
            // Once the FileWriter is closed, later writes throw IOException inside target. Each
            // one is then just reported on err, and nothing is written.
            target.close();
        }
        catch (IOException e) {
            printErrorMessage("DirtyFileWriter: close() caused Exception:");
        }
    }
    
    /**
     * Den Writer flushen
     * @see Writer#flush()
     */
    public void flush()
    {
        try{
            // Without flush() or close(), characters still buffered in the FileWriter may never
            // reach the file.
            target.flush();
        }
        catch (IOException e) {
            printErrorMessage("DirtyFileWriter: flush() caused Exception:");
        }
    }
    
    /**
     * Ins Dokument schreiben
     * @see Writer#write(char[])
     */
    public void write(char[] cbuf)
    {
        try{
            target.write(cbuf);
        }
        catch (IOException e) {
            printErrorMessage("DirtyFileWriter: write(char[]) caused Exception:");
        }
    }
    
    
    /**
     * Ins Dokument schreiben
     * @see Writer#write(char[], int, int)
     */
    public void write(char[] cbuf, int off, int len)
    {
        try{
            target.write(cbuf, off, len);
        }
        catch (IOException e) {
            printErrorMessage("DirtyFileWriter: write(char[], int, int) caused Exception:");
        }
    }
    
    /**
     * Ins Dokument schreiben
     * @see Writer#write(int)
     */
    public void write(int c)
    {
        try{
            target.write(c);
        }
        catch (IOException e) {
            printErrorMessage("DirtyFileWriter: write(int) caused Exception:");
        }
    }
    
    /**
     * Ins Dokument schreiben
     * @see Writer#write(String)
     */
    public void write(String str)
    {
        try{
            target.write(str);
        }
        catch (IOException e) {
            printErrorMessage("DirtyFileWriter: write(String) caused Exception:");
        }
    }
    
    /**
     * Ins Dokument schreiben
     * @see Writer#write(String, int, int)
     */
    public void write(String str, int off, int len)
    {
        try{
            target.write(str, off, len);
        }
        catch (IOException e) {
            printErrorMessage("DirtyFileWriter: write(String, int, int) caused Exception:");
        }
    }
    
    /**
     * Diese Methode um Fehlermeldungen auf das Error-Log ({@link #err}) auszugeben.
     * Wird beim weiteren Ablauf ein Fehler auftreten, sollte dieser mit der Methode bekanntgegeben werden.
     * @param message Die Diagnostische Meldung.
     */
    protected void printErrorMessage(String message)
    {
        // The star lines frame each message in err. Because err was created with auto-flush, each
        // line appears right away.
        this.err.println("***********************************************");
        this.err.println(message);
        this.err.println("***********************************************");
    }
}
