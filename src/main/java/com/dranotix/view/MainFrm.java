/*
 * Builds the main window: six rows of buttons, each button opening a new window for stock,
 * suppliers, customers, products or purchase-in records. Each row has a label at its right end,
 * and a separator line sits between rows. initComponents creates, wires and lays out every
 * component. Each on... handler only constructs and shows its window and keeps no reference to it.
 * Closing this window ends the whole program, along with every window opened from it.
 */
package com.dranotix.view;

import com.dranotix.view.GYS.AddGYSFrm;
import com.dranotix.view.GYS.ManageGYSFrm;
import com.dranotix.view.RuKu.AddRuKuFrm;
import com.dranotix.view.RuKu.QueryRuKuFrm;
import com.dranotix.view.ShangPin.AddShangPinFrm;
import com.dranotix.view.ShangPin.ManageShangPinFrm;
import com.dranotix.view.kehu.AddKeHuFrm;
import com.dranotix.view.kehu.ManageKeHuFrm;

import java.awt.Color;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.HashSet;
import java.util.Set;

import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JSeparator;
import javax.swing.LayoutStyle;

/**
 * @description: 主窗体
 **/
public class MainFrm extends JFrame {

    // 打开的窗体集合
    private static Set<JFrame> openFrames = new HashSet<>();

    /**
     * All setup happens in initComponents. The frame is not shown here, so the caller must call
     * setVisible(true).
     */
    public MainFrm() {
        initComponents();
    }

    /**
     * Each click builds a new window, so clicking twice opens two independent copies. Nothing here
     * tracks or reuses them, and the same holds for every handler below. KuCunFrm comes from this
     * same package, which is why it needs no import.
     */
    private void onViewStock(ActionEvent e) {
        KuCunFrm kuCunFrm=new KuCunFrm();
        kuCunFrm.setVisible(true);
    }

    /**
     * Opens the supplier form in AddGYSFrm. That form disposes itself after a successful add and
     * leaves this window unchanged.
     */
    private void onAddSupplier(ActionEvent e) {
        AddGYSFrm addGYSFrm=new AddGYSFrm();
        addGYSFrm.setVisible(true);
    }

    /**
     * Opens the supplier management window. It is not tied to this frame for position or lifetime,
     * except that exiting from here ends it too.
     */
    private void onManageSupplier(ActionEvent e) {
        ManageGYSFrm manageGYSFrm=new ManageGYSFrm();
        manageGYSFrm.setVisible(true);
    }

    private void onAddCustomer(ActionEvent e) {
        AddKeHuFrm addKeHuFrm=new AddKeHuFrm();
        addKeHuFrm.setVisible(true);
    }

    private void onManageCustomer(ActionEvent e) {
        ManageKeHuFrm manageKeHuFrm=new ManageKeHuFrm();
        manageKeHuFrm.setVisible(true);
    }

    private void onAddProduct(ActionEvent e) {
        AddShangPinFrm addShangPinFrm=new AddShangPinFrm();
        addShangPinFrm.setVisible(true);
    }

    private void onManageProduct(ActionEvent e) {
        ManageShangPinFrm manageShangPinFrm=new ManageShangPinFrm();
        manageShangPinFrm.setVisible(true);
    }

    /**
     * The add and query windows for purchase-in records are separate frames, each created fresh
     * per click.
     */
    private void onAddPurchaseIn(ActionEvent e) {
        AddRuKuFrm addRuKuFrm=new AddRuKuFrm();
        addRuKuFrm.setVisible(true);
    }

    private void onQueryPurchaseIn(ActionEvent e) {
        QueryRuKuFrm queryRuKuFrm=new QueryRuKuFrm();
        queryRuKuFrm.setVisible(true);
    }

    // 当窗口关闭时调用
    private void thisWindowClosing(WindowEvent e) {
        // Exits only if this frame is still showing when the close request arrives. System.exit
        // ends every window opened from the buttons at once, whatever input they hold.
        if (isVisible()) {
            System.exit(0);
        }
    }

    /**
     * Every component is created before any of them is configured or placed, because both layout
     * groups below refer to all of them.
     */
    private void initComponents() {
        viewStockButton = new JButton();
        addSupplierButton = new JButton();
        manageSupplierButton = new JButton();
        addCustomerButton = new JButton();
        manageCustomerButton = new JButton();
        addProductButton = new JButton();
        manageProductButton = new JButton();
        addPurchaseInButton = new JButton();
        queryPurchaseInButton = new JButton();
        separatorAfterRow1 = new JSeparator();
        separatorAfterRow2 = new JSeparator();
        separatorAfterRow3 = new JSeparator();
        separatorAfterRow4 = new JSeparator();
        separatorAfterRow5 = new JSeparator();
        titleLabel = new JLabel();
        row1Label = new JLabel();
        row2Label = new JLabel();
        row3Label = new JLabel();
        row4Label = new JLabel();
        row5Label = new JLabel();
        row6Label = new JLabel();

        //======== this ========
        setTitle("\u4e3b\u754c\u9762");
        // The size is fixed because the layout pins the separators at 840 px and the row labels at
        // 137 px. The stretchable gaps then stay at their packed widths.
        setResizable(false);
        // Sends the close request to thisWindowClosing, which decides whether to exit.
        addWindowListener(new WindowAdapter() {
            @Override
            public void windowClosing(WindowEvent e) {
                thisWindowClosing(e);
            }
        });
        Container contentPane = getContentPane();

        //---- viewStockButton ----
        viewStockButton.setText("\u67e5\u770b\u5e93\u5b58");
        // Each button forwards its click to the matching on... handler. The event object is passed
        // along, but no handler reads it.
        viewStockButton.addActionListener(e -> onViewStock(e));

        //---- addSupplierButton ----
        addSupplierButton.setText("\u6dfb\u52a0\u4f9b\u5e94\u5546");
        addSupplierButton.addActionListener(e -> onAddSupplier(e));

        //---- manageSupplierButton ----
        manageSupplierButton.setText("\u4f9b\u5e94\u5546\u7ba1\u7406");
        manageSupplierButton.addActionListener(e -> onManageSupplier(e));

        //---- addCustomerButton ----
        addCustomerButton.setText("\u6dfb\u52a0\u5ba2\u6237");
        addCustomerButton.addActionListener(e -> onAddCustomer(e));

        //---- manageCustomerButton ----
        manageCustomerButton.setText("\u5ba2\u6237\u7ba1\u7406");
        manageCustomerButton.addActionListener(e -> onManageCustomer(e));

        //---- addProductButton ----
        addProductButton.setText("\u6dfb\u52a0\u5546\u54c1");
        addProductButton.addActionListener(e -> onAddProduct(e));

        //---- manageProductButton ----
        manageProductButton.setText("\u5546\u54c1\u7ba1\u7406");
        manageProductButton.addActionListener(e -> onManageProduct(e));

        //---- addPurchaseInButton ----
        addPurchaseInButton.setText("\u6dfb\u52a0\u91c7\u8d2d\u5165\u5e93\u5355");
        addPurchaseInButton.addActionListener(e -> onAddPurchaseIn(e));

        //---- queryPurchaseInButton ----
        queryPurchaseInButton.setText("\u67e5\u8be2\u91c7\u8d2d\u5165\u5e93\u5355");
        queryPurchaseInButton.addActionListener(e -> onQueryPurchaseIn(e));

        //---- separatorAfterRow1 ----
        separatorAfterRow1.setForeground(new Color(0x3366ff));
        separatorAfterRow1.setBackground(new Color(0x3333ff));
        // The size a separator shows on screen comes from the layout below (840 by 19), which
        // supplies its own sizes for these components.
        separatorAfterRow1.setPreferredSize(new Dimension(10, 50));

        //---- separatorAfterRow2 ----
        separatorAfterRow2.setForeground(new Color(0x3366ff));
        separatorAfterRow2.setBackground(new Color(0x3333ff));
        separatorAfterRow2.setPreferredSize(new Dimension(10, 50));

        //---- separatorAfterRow3 ----
        separatorAfterRow3.setForeground(new Color(0x3366ff));
        separatorAfterRow3.setBackground(new Color(0x3333ff));
        separatorAfterRow3.setPreferredSize(new Dimension(10, 50));

        //---- separatorAfterRow4 ----
        separatorAfterRow4.setForeground(new Color(0x3366ff));
        separatorAfterRow4.setBackground(new Color(0x3333ff));
        separatorAfterRow4.setPreferredSize(new Dimension(10, 50));

        //---- separatorAfterRow5 ----
        separatorAfterRow5.setForeground(new Color(0x3366ff));
        separatorAfterRow5.setBackground(new Color(0x3333ff));
        separatorAfterRow5.setPreferredSize(new Dimension(10, 50));

        //---- row1Label ----
        row1Label.setText("\u8fd9\u662f\u540c\u5b661\u7684\u4f5c\u4e1a");

        //---- row2Label ----
        row2Label.setText("\u8fd9\u662f\u540c\u5b662\u7684\u4f5c\u4e1a");

        //---- row3Label ----
        row3Label.setText("\u8fd9\u662f\u540c\u5b663\u7684\u4f5c\u4e1a");

        //---- row4Label ----
        row4Label.setText("\u8fd9\u662f\u540c\u5b664\u7684\u4f5c\u4e1a");

        //---- row5Label ----
        row5Label.setText("\u8fd9\u662f\u540c\u5b665\u7684\u4f5c\u4e1a");

        //---- row6Label ----
        row6Label.setText("\u8fd9\u662f\u540c\u5b666\u7684\u4f5c\u4e1a");

        // GroupLayout has to be built for the same container it is installed on, hence contentPane
        // in both lines.
        GroupLayout contentPaneLayout = new GroupLayout(contentPane);
        contentPane.setLayout(contentPaneLayout);
        // Each row is a left margin, its button or buttons, a stretchable gap and a 137 px label.
        // All rows are trailing-aligned in one parallel group, so the labels line up along the
        // right edge and the gaps absorb the differing button widths. For example, the last
        // purchase row prefers 43 + 564 + 137 = 744 px plus the button width. The order in which
        // rows are listed here does not matter, because the vertical group decides which row sits
        // where.
        contentPaneLayout.setHorizontalGroup(
            contentPaneLayout.createParallelGroup()
                .addGroup(contentPaneLayout.createSequentialGroup()
                    .addGroup(contentPaneLayout.createParallelGroup()
                        .addGroup(GroupLayout.Alignment.TRAILING, contentPaneLayout.createSequentialGroup()
                            .addGap(40, 40, 40)
                            .addComponent(viewStockButton)
                            .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                            .addComponent(row1Label, GroupLayout.PREFERRED_SIZE, 137, GroupLayout.PREFERRED_SIZE))
                        .addGroup(GroupLayout.Alignment.TRAILING, contentPaneLayout.createSequentialGroup()
                            .addGap(42, 42, 42)
                            .addComponent(addCustomerButton)
                            .addGap(88, 88, 88)
                            .addComponent(manageCustomerButton)
                            .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, 431, Short.MAX_VALUE)
                            .addComponent(row2Label, GroupLayout.PREFERRED_SIZE, 137, GroupLayout.PREFERRED_SIZE))
                        .addGroup(GroupLayout.Alignment.TRAILING, contentPaneLayout.createSequentialGroup()
                            .addGap(42, 42, 42)
                            .addComponent(addProductButton)
                            .addGap(86, 86, 86)
                            .addComponent(manageProductButton)
                            .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, 433, Short.MAX_VALUE)
                            .addComponent(row3Label, GroupLayout.PREFERRED_SIZE, 137, GroupLayout.PREFERRED_SIZE))
                        .addGroup(GroupLayout.Alignment.TRAILING, contentPaneLayout.createSequentialGroup()
                            .addGap(42, 42, 42)
                            .addComponent(addSupplierButton)
                            .addGap(77, 77, 77)
                            .addComponent(manageSupplierButton)
                            .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, 418, Short.MAX_VALUE)
                            .addComponent(row4Label, GroupLayout.PREFERRED_SIZE, 137, GroupLayout.PREFERRED_SIZE))
                        .addGroup(GroupLayout.Alignment.TRAILING, contentPaneLayout.createSequentialGroup()
                            .addGap(43, 43, 43)
                            .addComponent(queryPurchaseInButton)
                            .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, 564, Short.MAX_VALUE)
                            .addComponent(row6Label, GroupLayout.PREFERRED_SIZE, 137, GroupLayout.PREFERRED_SIZE))
                        .addGroup(contentPaneLayout.createSequentialGroup()
                            .addGroup(contentPaneLayout.createParallelGroup()
                                .addGroup(contentPaneLayout.createSequentialGroup()
                                    .addGap(222, 222, 222)
                                    .addComponent(titleLabel, GroupLayout.PREFERRED_SIZE, 158, GroupLayout.PREFERRED_SIZE))
                                .addComponent(separatorAfterRow5, GroupLayout.PREFERRED_SIZE, 840, GroupLayout.PREFERRED_SIZE)
                                .addComponent(separatorAfterRow4, GroupLayout.PREFERRED_SIZE, 840, GroupLayout.PREFERRED_SIZE)
                                .addComponent(separatorAfterRow3, GroupLayout.PREFERRED_SIZE, 840, GroupLayout.PREFERRED_SIZE)
                                .addComponent(separatorAfterRow2, GroupLayout.PREFERRED_SIZE, 840, GroupLayout.PREFERRED_SIZE)
                                .addGroup(contentPaneLayout.createSequentialGroup()
                                    .addContainerGap()
                                    .addComponent(separatorAfterRow1, GroupLayout.PREFERRED_SIZE, 840, GroupLayout.PREFERRED_SIZE)))
                            .addGap(0, 16, Short.MAX_VALUE))
                        .addGroup(GroupLayout.Alignment.TRAILING, contentPaneLayout.createSequentialGroup()
                            .addGap(45, 45, 45)
                            .addComponent(addPurchaseInButton)
                            .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, 562, Short.MAX_VALUE)
                            .addComponent(row5Label, GroupLayout.PREFERRED_SIZE, 137, GroupLayout.PREFERRED_SIZE)))
                    .addContainerGap())
        );
        // This group fixes the on-screen order. From the top: a 34 px margin, then row 1 (stock
        // button, title, first label), separator 1, customers, separator 2, products, separator 3,
        // suppliers, separator 4, add purchase-in, separator 5, query purchase-in, and 36 px
        // below. The parts of each row share a baseline, each add button is held at 30 px tall,
        // and each separator at 19 px. The gap above separator 4 (preferred 30 px) is the only one
        // that can stretch.
        contentPaneLayout.setVerticalGroup(
            contentPaneLayout.createParallelGroup()
                .addGroup(contentPaneLayout.createSequentialGroup()
                    .addGap(34, 34, 34)
                    .addGroup(contentPaneLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                        .addComponent(viewStockButton)
                        .addComponent(titleLabel)
                        .addComponent(row1Label))
                    .addGap(18, 18, 18)
                    .addComponent(separatorAfterRow1, GroupLayout.PREFERRED_SIZE, 19, GroupLayout.PREFERRED_SIZE)
                    .addGap(24, 24, 24)
                    .addGroup(contentPaneLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                        .addComponent(addCustomerButton, GroupLayout.PREFERRED_SIZE, 30, GroupLayout.PREFERRED_SIZE)
                        .addComponent(row2Label)
                        .addComponent(manageCustomerButton))
                    .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                    .addComponent(separatorAfterRow2, GroupLayout.PREFERRED_SIZE, 19, GroupLayout.PREFERRED_SIZE)
                    .addGap(4, 4, 4)
                    .addGroup(contentPaneLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                        .addComponent(addProductButton, GroupLayout.PREFERRED_SIZE, 30, GroupLayout.PREFERRED_SIZE)
                        .addComponent(row3Label)
                        .addComponent(manageProductButton))
                    .addGap(19, 19, 19)
                    .addComponent(separatorAfterRow3, GroupLayout.PREFERRED_SIZE, 19, GroupLayout.PREFERRED_SIZE)
                    .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                    .addGroup(contentPaneLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                        .addComponent(addSupplierButton, GroupLayout.PREFERRED_SIZE, 30, GroupLayout.PREFERRED_SIZE)
                        .addComponent(row4Label)
                        .addComponent(manageSupplierButton))
                    .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, 30, Short.MAX_VALUE)
                    .addComponent(separatorAfterRow4, GroupLayout.PREFERRED_SIZE, 19, GroupLayout.PREFERRED_SIZE)
                    .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                    .addGroup(contentPaneLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                        .addComponent(row5Label)
                        .addComponent(addPurchaseInButton, GroupLayout.PREFERRED_SIZE, 30, GroupLayout.PREFERRED_SIZE))
                    .addGap(12, 12, 12)
                    .addComponent(separatorAfterRow5, GroupLayout.PREFERRED_SIZE, 19, GroupLayout.PREFERRED_SIZE)
                    .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                    .addGroup(contentPaneLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                        .addComponent(row6Label)
                        .addComponent(queryPurchaseInButton))
                    .addGap(36, 36, 36))
        );
        // pack applies the preferred sizes from both groups, and it must come before centering,
        // which uses the packed size. With no owner, the window is centered on screen.
        pack();
        setLocationRelativeTo(getOwner());
    }

    /**
     * Each of these fields is set once by initComponents, called from the constructor, and is
     * never replaced.
     */
    private JButton viewStockButton;
    private JButton addSupplierButton;
    private JButton manageSupplierButton;
    private JButton addCustomerButton;
    private JButton manageCustomerButton;
    private JButton addProductButton;
    private JButton manageProductButton;
    private JButton addPurchaseInButton;
    private JButton queryPurchaseInButton;
    private JSeparator separatorAfterRow1;
    private JSeparator separatorAfterRow2;
    private JSeparator separatorAfterRow3;
    private JSeparator separatorAfterRow4;
    private JSeparator separatorAfterRow5;
    private JLabel titleLabel;
    private JLabel row1Label;
    private JLabel row2Label;
    private JLabel row3Label;
    private JLabel row4Label;
    private JLabel row5Label;
    private JLabel row6Label;
}
