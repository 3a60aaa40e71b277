/*
 * Checks the manager job that all modules share. Bytes from separate module instances go out as
 * one job in call order, a commit with no listener answers code -1, and each addText uses the
 * charset set at that moment.
 */
package com.velrotor.xprinter;

import static com.velrotor.xprinter.Printer.bytes;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.velrotor.xprinter.pos80.XPrinterPos80Module;
import com.velrotor.xprinter.tsc.XPrinterTscModule;

import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class XPrinterManagerTest {

    @Test
    public void sendsTheJobInCallOrder() throws Exception {
        XPrinterPos80Module receipt = new XPrinterPos80Module();
        XPrinterTscModule label = new XPrinterTscModule();
        receipt.initPrint();
        receipt.addText("AB");
        receipt.addData(bytes(1, 2));
        label.cls();
        // cls is queued on the label module, yet the receipt module's commitPrint sends it, after
        // AB and 1, 2.
        assertArrayEquals(bytes('A', 'B', 1, 2, 'C', 'L', 'S', 13, 10), Printer.receive(receipt::commitPrint));
    }

    @Test
    public void reportsFailureWhenNothingListens() throws Exception {
        XPrinterPos80Module receipt = new XPrinterPos80Module();
        receipt.initPrint();
        receipt.addText("AB");
        // Printer.commit opens no listener, so the connect fails unless something else holds the
        // configured port.
        Map<?, ?> result = Printer.commit(receipt::commitPrint);
        assertEquals(-1, result.get("code"));
        assertFalse(result.get("msg").toString().isEmpty());
    }

    @Test
    public void modulesSkipNothingAndEncodeTextWithTheirCharset() throws Exception {
        XPrinterPos80Module receipt = new XPrinterPos80Module();
        receipt.addText("dropped by initPrint");
        receipt.initPrint();
        receipt.addText(null);
        receipt.addText("");
        receipt.addData(null);
        receipt.addText("中");
        receipt.setCharsetName("UTF-8");
        receipt.addText("中");
        receipt.setCharsetName("gbk");
        // The text before initPrint, the null input and the empty input add nothing. The last
        // setCharsetName comes after all text, so it changes no bytes.
        assertArrayEquals(bytes(0xD6, 0xD0, 0xE4, 0xB8, 0xAD), Printer.receive(receipt::commitPrint));
    }
}
