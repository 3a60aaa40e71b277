package com.velrotor.xprinter;

import static org.junit.Assert.assertEquals;

import io.dcloud.feature.uniapp.bridge.UniJSCallback;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.InputStream;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.Map;
import java.util.Properties;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.function.Consumer;

import javax.imageio.ImageIO;

/**
 * The printer for tests: a listener on the configured printer port; and the tests' data.
 */
public final class Printer {

    /**
     * Has commitPrint send the job and returns the result the callback receives.
     */
    public static Map<?, ?> commit(Consumer<UniJSCallback> commitPrint) throws InterruptedException {
        // The callback runs on commitPrint's worker thread; the queue hands its result back to
        // this thread.
        BlockingQueue<Object> results = new LinkedBlockingQueue<>();
        commitPrint.accept(results::add);
        // null when no answer comes within 10 seconds.
        return (Map<?, ?>) results.poll(10, TimeUnit.SECONDS);
    }

    /**
     * Listens on the printer port while commitPrint sends the job; returns the bytes received.
     */
    public static byte[] receive(Consumer<UniJSCallback> commitPrint) throws Exception {
        Properties settings = new Properties();
        try (InputStream in = Printer.class.getResourceAsStream("/xprinter.properties")) {
            settings.load(in);
        }
        try (ServerSocket server = new ServerSocket(Integer.parseInt(settings.getProperty("port")))) {
            // accept gives up after 10 seconds with a SocketTimeoutException.
            server.setSoTimeout(10000);
            BlockingQueue<Object> results = new LinkedBlockingQueue<>();
            // Started only after the port is bound, so the connect is not refused; it waits in the
            // backlog until accept.
            commitPrint.accept(results::add);
            try (Socket printer = server.accept()) {
                // Returns once the sender closes the socket, so this is the whole job.
                byte[] job = printer.getInputStream().readAllBytes();
                assertEquals(0, ((Map<?, ?>) results.poll(10, TimeUnit.SECONDS)).get("code"));
                return job;
            }
        }
    }

    public static byte[] bytes(int... values) {
        byte[] out = new byte[values.length];
        for (int i = 0; i < values.length; i++) {
            // Keeps the low 8 bits: 0xD6 and 214 give the same byte, 256 gives 0.
            out[i] = (byte) values[i];
        }
        return out;
    }

    /**
     * A PNG file with the given ARGB pixels, row by row, width pixels a row.
     */
    public static String png(int width, int... argb) throws Exception {
        // Rows are argb.length / width: width 3 and six values give two rows.
        BufferedImage image = new BufferedImage(width, argb.length / width, BufferedImage.TYPE_INT_ARGB);
        image.setRGB(0, 0, width, argb.length / width, argb, 0, width);
        File file = File.createTempFile("image", ".png");
        file.deleteOnExit();
        ImageIO.write(image, "png", file);
        return file.getPath();
    }

    /**
     * Four pixels of luminance 96: Threshold, Grey and Dithering each print them differently.
     */
    public static String grey() throws Exception {
        return png(4, 0xFF606060, 0xFF606060, 0xFF606060, 0xFF606060);
    }
}
