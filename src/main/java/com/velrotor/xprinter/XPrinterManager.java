package com.velrotor.xprinter;

import io.dcloud.feature.uniapp.bridge.UniJSCallback;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.Socket;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

/**
 * Holds the print job that the modules queue command bytes into, and sends it to the printer over
 * TCP (raw printing). The printer's address is read from xprinter.properties (host, port).
 */
public class XPrinterManager {

    /**
     * One job for the whole process: every module queues into it, so commands from different
     * modules go out interleaved in call order.
     */
    private static final XPrinterManager INSTANCE = new XPrinterManager();

    /**
     * Replaced by initPrint, never cleared in place, so a job already copied by commitPrint is not
     * affected.
     */
    private ByteArrayOutputStream mJob = new ByteArrayOutputStream();

    /**
     * Cleared only by initPrint; a later failPrint replaces an earlier reason.
     */
    private IOException mError;

    public static XPrinterManager getInstance() {
        return INSTANCE;
    }

    /**
     * Starts a new, empty job; bytes queued before and not sent are dropped, and so is a failure.
     */
    public synchronized void initPrint() {
        mJob = new ByteArrayOutputStream();
        mError = null;
    }

    /**
     * Appends bytes to the job, in call order.
     */
    public synchronized void addProcessData(byte[] data) {
        mJob.write(data, 0, data.length);
    }

    /**
     * Marks the job as failed when a command could not be queued; commitPrint then sends nothing.
     */
    public synchronized void failPrint(IOException reason) {
        mError = reason;
    }

    /**
     * Sends the job's bytes to the printer off the calling thread, then calls the callback once
     * with code 0 and msg "success", or code -1 and the reason when the job failed or not all
     * bytes were written.
     */
    public void commitPrint(final UniJSCallback callback) {
        final byte[] job;
        final IOException error;
        // Copied under the lock for the worker thread. The job is not emptied, so a second
        // commitPrint sends the same bytes again.
        synchronized (this) {
            job = mJob.toByteArray();
            error = mError;
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                Map<String, Object> result = new HashMap<>();
                try {
                    if (error != null) {
                        throw error;
                    }
                    send(job);
                    result.put("code", 0);
                    result.put("msg", "success");
                } catch (IOException | RuntimeException e) {
                    result.put("code", -1);
                    result.put("msg", e.toString());
                }
                // Runs on the worker thread, not the caller's.
                callback.invoke(result);
            }
        }).start();
    }

    private static void send(byte[] job) throws IOException {
        Properties settings = new Properties();
        try (InputStream in = XPrinterManager.class.getResourceAsStream("/xprinter.properties")) {
            settings.load(in);
        }
        try (Socket socket = new Socket(settings.getProperty("host"), Integer.parseInt(settings.getProperty("port")))) {
            OutputStream out = socket.getOutputStream();
            out.write(job);
            out.flush();
        }
    }
}
