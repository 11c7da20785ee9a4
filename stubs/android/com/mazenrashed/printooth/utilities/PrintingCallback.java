package com.mazenrashed.printooth.utilities;

/** Stand-in (stubs/, not the library): what a Printing tells its caller as a print job goes. */
public interface PrintingCallback {
    void connectingWithPrinter();

    void connectionFailed(String error);

    void onError(String error);

    void onMessage(String message);

    void printingOrderSentSuccessfully();

    void disconnected();
}
