package com.velrotor.xprinter;

import com.velrotor.xprinter.pos80.XPrinterPos80Module;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Example: the calls a uni-app script makes to print a receipt, sent to the printer whose address
 * xprinter.properties gives. Run it with: mvn -B test -Dtest=PrintExample
 */
@RunWith(RobolectricTestRunner.class)
public class PrintExample {

    @Test
    public void printReceipt() throws InterruptedException {
        XPrinterPos80Module printer = new XPrinterPos80Module();
        // Drops whatever earlier calls left in the shared job.
        printer.initPrint();
        printer.initializePrinter();
        printer.setCharsetName("gbk");
        printer.selectAlignment(1);
        printer.addText("Order 0001: 2 x Tea\n");
        printer.printQRcode(50, 6, "ORDER-0001");
        printer.printAndFeedForward(3);
        printer.selectCutPagerModerAndCutPager(66, 0);

        CountDownLatch done = new CountDownLatch(1);
        printer.commitPrint(result -> {
            System.out.println("commitPrint answered: " + result);
            done.countDown();
        });
        // The callback arrives on another thread; waiting keeps the test running until the job is
        // sent. The result is only printed.
        done.await(30, TimeUnit.SECONDS);
    }
}
