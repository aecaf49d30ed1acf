package fentetec.io;

import java.io.PrintWriter;

/**
 * Dies ist ein Singleton, welches einem ein Print-Objekt zur Ausgabe von Daten auf der Console zur Verfügung stellt.
 * Das Objekt wird als {@link java.io.PrintWriter} verwaltet.
 * 
 *
 */
public final class ConsolePrinter extends PrintWriter{
	/**
	 * Die Instanz um ein Singleton zu haben
	 */
	private static ConsolePrinter singleton;
	/**
	 * Im Konstruktur wird auf Basis eines {@link PrintWriter}s ein new ConsolePrinter() 
	 * mit automatischen Flushen auf die Kommandozeile erzeugt.
	 */
	private ConsolePrinter() {
		// Auto-flush is on, so every println, printf and format reaches System.out at once, with
		// no flush() call needed.
		super(System.out, true);
		
	}
	
	/**
     * Dies ist ein Singleton, welches einem ein Print-Objekt zur Ausgabe von Daten auf der Console zur Verfügung stellt.
     * @return der Printer auf die Kommandozeile (PrintWriter)
	 */
	public static ConsolePrinter createInstance(){
		// The first call creates the instance; every later call returns that same object.
		if(singleton == null){
			singleton = new ConsolePrinter();
		}
		return singleton;
	}
}
