/*
 * Listener contract with four no-argument callbacks for a printer's start, stop, connect and
 * disconnect events.
 */
package app.printer;

public interface PrinterListener {

    void onStart();

    void onStop();

    void onConnect();

    void onDisconnect();
}
