package fentetec.io;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.Reader;
import java.io.StringReader;
import java.nio.CharBuffer;

/**
 * Ein FileReader , der sich im Falle eines Füehlers ({@link IOException}) 
 * oder wenn eine nicht gefundene Datei gelesen werden sollte, nicht abstürzt.
 */
public class DirtyFileReader extends Reader
{
    /**
     * {@link Reader} der Part/Objekt gelesen werden soll.
     */
    protected Reader source;
    
    /**
     * Der PrintWriter auf den Errorstream
     */
    protected PrintWriter err = new PrintWriter(System.err, true);
    
    /**
     * Konstruktor, mit dem Dateinamen, aus dem gelesen werden soll. Aus dem String wird 
     * ein {@link File} erzeugt, und der weitere Konstruktor
     * {@link #DirtyFileReader(File)} aufgerufen.
     * @param filename Der Name der Datei, aus der gelesen werden soll.
     */
    public DirtyFileReader(String filename)
    {
        this(new File(filename));
    }
    
    /**
     * Konstruktor für einen DirtyFileReader. Es wird versucht einen, von {@link #source} referenzierten 
     * FileReader zu erzeugen.
     * <p>
     * Wenn das Erzeugen fehlschlägt wird die Catch Klausel genutzt, um eine diagnostische Nachricht an {@link #err ausgegeben.} 
     * zu machen sowie 
     * einen StringReader zum Parsen der (alternativen) diagnostischen Nachricht zu erzeugen.
     * </p>
     * @param file Das {@link File}, aus dem gelesen werden soll.
     * 
     */
    public DirtyFileReader(File file)
    {
        try {
            // The file is opened here, so a missing file is caught at construction and never
            // reaches the caller as an exception.
            this.source = new FileReader(file);
        }
        catch (FileNotFoundException e) {
            String message = "FILE " + file + " NOT FOUND";
            // This works inside the constructor because the err field is already set by then.
            printErrorMessage(message);
            // If the file is missing, reading still works: the text "FILE a.txt NOT FOUND" becomes
            // the content. For the name "a.txt", read() returns those characters in turn, then -1.
            this.source = new StringReader(message);
        }
    }

    
	/**
	 * @see java.io.Reader#close()
	 */
	public void close()
	{
	    // Like the other wrappers, a failure here is only printed to err with its stack trace. The
	    // caller gets no exception and no return value that signals it.
	    try {
            this.source.close();
        }
        catch (IOException e) {
            printErrorMessage("DirtyFileReader: close() caused Exception:");
            e.printStackTrace();
        }
	}

    
	/**
	 * @see java.io.Reader#mark(int)
	 */
	public void mark(int readAheadLimit)
	{
	    try {
            this.source.mark(readAheadLimit);
        }
        catch (IOException e) {
            printErrorMessage("DirtyFileReader: mark() caused Exception:");
            e.printStackTrace();
        }
	}

    
	/**
	 * @see java.io.Reader#markSupported()
	 */
	public boolean markSupported()
	{
		// This call is not wrapped because markSupported() throws no IOException. A FileReader
		// reports false, while the StringReader fallback reports true. So mark() and reset() only
		// succeed when the file was missing.
		return this.source.markSupported();
	}

    
	/**
	 * @see java.io.Reader#read()
	 */
	public int read()
	{
		try {
            return this.source.read();
        }
        catch (IOException e) {
            // On IOException this prints the error and then returns -1 (end of stream) instead of throwing.
            printErrorMessage("DirtyFileReader: read() caused Exception:");
            e.printStackTrace();
            return -1;
        }
	}

    
	/**
	 * @see java.io.Reader#read(char[])
	 */
	public int read(char[] cbuf)
	{
	    try {
            return this.source.read(cbuf);
        }
        catch (IOException e) {
            printErrorMessage("DirtyFileReader: read(..) caused Exception:");
            e.printStackTrace();
            return -1;
        }
	}

    
	/**
	 * @see java.io.Reader#read(char[], int, int)
	 */
	public int read(char[] cbuf, int off, int len)
	{
	    try {
            return this.source.read(cbuf, off, len);
        }
        catch (IOException e) {
            printErrorMessage("DirtyFileReader: read(..) caused Exception:");
            e.printStackTrace();
            return -1;
        }
	}

    
	/**
	 * @see java.io.Reader#read(java.nio.CharBuffer)
	 */
	public int read(CharBuffer target)
	{
	    try {
            return this.source.read(target);
        }
        catch (IOException e) {
            printErrorMessage("DirtyFileReader: read(..) caused Exception:");
            e.printStackTrace();
            return -1;
        }
	}

    
	/**
	 * @see java.io.Reader#ready()
	 */
	public boolean ready()
	{
	    try {
            return this.source.ready();
        }
        catch (IOException e) {
            printErrorMessage("DirtyFileReader: ready() caused Exception:");
            e.printStackTrace();
            // A failed ready() check counts as "not ready".
            return false;
        }
	}

    
	/**
	 * @see java.io.Reader#reset()
	 */
	public void reset()
	{
	    try {
            this.source.reset();
        }
        catch (IOException e) {
            printErrorMessage("DirtyFileReader: reset(..) caused Exception:");
            e.printStackTrace();
        }
	}

    
	/**
	 * @see java.io.Reader#skip(long)
	 */
	public long skip(long n)
	{
	    try {
            return this.source.skip(n);
        }
        catch (IOException e) {
            printErrorMessage("DirtyFileReader: skip() caused Exception:");
            e.printStackTrace();
            return 0;
        }
	}
    

    
    /**
     * Diese Methode um Fehlermeldungen auf das Error-Log ({@link #err}) auszugeben.
     * Wird beim weiteren Ablauf ein Fehler auftreten, sollte dieser mit der Methode bekanntgegeben werden.
     * @param message Die Diagnostische Meldung.
     */
    protected void printErrorMessage(String message)
    {
        // The star lines frame each message in err so it stands out from other output. err flushes
        // on every println.
        this.err.println("***********************************************");
        this.err.println(message);
        this.err.println("***********************************************");
    }
}
