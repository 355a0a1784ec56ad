/*
 * Drives real Swing windows through their private fields and buttons, as a user would, and checks
 * both the message shown and what the services then hold. Every touch of a component goes through
 * onEdt, which runs it on the event dispatch thread and passes back its result or exception.
 * Buttons are pressed through clickAndReadMessage, which polls for the message dialog the click
 * opens, closes it and returns its text. Each test first seeds the database through the services
 * with names used nowhere else.
 */
package com.dranotix;

import com.dranotix.model.GysInfo;
import com.dranotix.model.KhInfo;
import com.dranotix.model.RuKuMain;
import com.dranotix.model.SpInfo;
import com.dranotix.service.GysInfoService;
import com.dranotix.service.KhInfoService;
import com.dranotix.service.RuKuService;
import com.dranotix.service.SpInfoService;
import com.dranotix.view.RuKu.AddRuKuFrm;
import com.dranotix.view.kehu.ManageKeHuFrm;
import org.junit.BeforeClass;
import org.junit.Test;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import java.awt.Rectangle;
import java.awt.Window;
import java.awt.event.MouseEvent;
import java.lang.reflect.Field;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicReference;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

/**
 * The windows clicked through as a user does; needs a display (the README runs the tests
 * under Xvfb).
 */
public class WindowsTest {

    /**
     * MouseEvent's class set-up takes the toolkit lock, which the toolkit thread holds when it
     * waits for that set-up on a mouse crossing a new window; doing it first avoids the deadlock.
     */
    @BeforeClass
    public static void loadMouseEventBeforeAnyWindow() throws Exception {
        Class.forName(MouseEvent.class.getName());
    }

    @Test
    public void receiptTakesTheQuantityStillBeingTyped() throws Exception {
        // Seeds a supplier and a product so the receipt window can offer 窗口梨 at purchase price
        // 2.50.
        new GysInfoService().addGysInfo(new GysInfo("窗口供应商", "13800000009"));
        SpInfo sp = new SpInfo(0, "窗口梨", new BigDecimal("2.50"), new BigDecimal("4.00"));
        new SpInfoService().addSpInfo(sp);
        AddRuKuFrm frm = onEdt(AddRuKuFrm::new);
        onEdt(() -> {
            frm.setVisible(true);
            ((JTextField) field(frm, "nameField")).setText("窗口收货单");
            JTable table = (JTable) field(frm, "table");
            // Starting an edit on the first cell installs the product combo box as editor; the
            // loop picks 窗口梨 by its displayed text.
            table.editCellAt(0, 0);
            JComboBox<?> products = (JComboBox<?>) table.getEditorComponent();
            for (int i = 0; i < products.getItemCount(); i++) {
                if (products.getItemAt(i).toString().equals("窗口梨")) {
                    products.setSelectedIndex(i);
                }
            }
            // Moving the edit to the quantity cell and typing 4 leaves that value in the open
            // editor, not yet committed to the table model, and the submit has to pick it up.
            table.editCellAt(0, 1);
            ((JTextField) table.getEditorComponent()).setText("4");
            return null;
        });
        assertEquals("添加成功", clickAndReadMessage(frm, "submitButton"));
        RuKuMain named = new RuKuMain();
        named.setRukuName("窗口收货单");
        ArrayList<RuKuMain> saved = new RuKuService().getRuKuList(named);
        assertEquals(1, saved.size());
        // The saved total is 4 × 2.50 = 10.00, the typed quantity at the product's purchase price.
        assertEquals(new BigDecimal("10.00"), saved.get(0).getPrice());
    }

    @Test
    public void customerCannotTakeTheNameOfTheRowLeftByKeyboard() throws Exception {
        KhInfoService service = new KhInfoService();
        service.addKhInfo(new KhInfo("窗口客户甲", "13600000001"));
        service.addKhInfo(new KhInfo("窗口客户乙", "13600000002"));
        ManageKeHuFrm frm = onEdt(ManageKeHuFrm::new);
        onEdt(() -> {
            frm.setVisible(true);
            JTable table = (JTable) field(frm, "table");
            int first = rowOf(table, "窗口客户甲");
            // Cells must not be editable in place, so a name can only change through the form.
            assertFalse(table.editCellAt(first, 0));
            table.setRowSelectionInterval(first, first);
            Rectangle cell = table.getCellRect(first, 1, true);
            // A plain single click two pixels inside the first row's name cell, dispatched
            // straight to the table.
            table.dispatchEvent(new MouseEvent(table, MouseEvent.MOUSE_CLICKED, System.currentTimeMillis(), 0,
                    cell.x + 2, cell.y + 2, 1, false));
            int second = rowOf(table, "窗口客户乙");
            // The selection then moves to the second row with no click, as arrow keys would.
            table.setRowSelectionInterval(second, second);
            return null;
        });
        assertEquals("名字已存在,请勿重复", clickAndReadMessage(frm, "updateButton"));
        KhInfo named = new KhInfo();
        named.setName("窗口客户乙");
        // The refused update must leave the second customer present exactly once.
        assertEquals(1, service.getKhInfoByName(named).size());
        onEdt(() -> {
            frm.dispose();
            return null;
        });
    }

    private static int rowOf(JTable table, String name) {
        for (int row = 0; row < table.getRowCount(); row++) {
            // Customer names sit in column 1.
            if (name.equals(table.getValueAt(row, 1))) {
                return row;
            }
        }
        throw new AssertionError(name + " is not in the table");
    }

    /** Clicks the window's button and returns the text of the message it shows, closing it. */
    private static String clickAndReadMessage(JFrame frm, String button) throws Exception {
        JButton target = (JButton) onEdt(() -> field(frm, button));
        // invokeLater, not invokeAndWait: the message dialog is modal, so the click does not
        // return until the dialog closes, and waiting on it here would never end.
        SwingUtilities.invokeLater(target::doClick);
        // Polls every 100 ms and gives up after about 10 seconds.
        for (int wait = 0; wait < 100; wait++) {
            Thread.sleep(100);
            for (Window window : Window.getWindows()) {
                if (window instanceof JDialog && window.isShowing()) {
                    // A message dialog's content pane holds its JOptionPane as the first child;
                    // disposing the dialog lets the blocked click return.
                    JOptionPane pane = (JOptionPane) ((JDialog) window).getContentPane().getComponent(0);
                    SwingUtilities.invokeAndWait(window::dispose);
                    return String.valueOf(pane.getMessage());
                }
            }
        }
        throw new AssertionError("no message was shown");
    }

    private static Object field(Object owner, String name) throws Exception {
        // getDeclaredField searches only the exact runtime class, so the field must be declared
        // there, not inherited.
        Field field = owner.getClass().getDeclaredField(name);
        field.setAccessible(true);
        return field.get(owner);
    }

    private static <T> T onEdt(Callable<T> job) throws Exception {
        AtomicReference<T> result = new AtomicReference<>();
        AtomicReference<Exception> failure = new AtomicReference<>();
        SwingUtilities.invokeAndWait(() -> {
            // Checked and runtime exceptions are carried back and rethrown on the test thread;
            // Errors such as failed assertions escape this catch, and invokeAndWait reports them
            // as InvocationTargetException, so the test still fails.
            try {
                result.set(job.call());
            } catch (Exception e) {
                failure.set(e);
            }
        });
        if (failure.get() != null) {
            throw failure.get();
        }
        return result.get();
    }
}
