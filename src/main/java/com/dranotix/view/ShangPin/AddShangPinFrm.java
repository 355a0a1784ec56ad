/*
 * Shows a form that adds one product from a name, a purchase price and a selling price. On submit
 * it rejects blank fields and prices BigDecimal cannot parse, looks up products by the typed name
 * through SpInfoService and stops if any result has exactly that name, then adds the product and
 * closes the window on success. Between submits the window keeps no state beyond its text fields.
 */
package com.dranotix.view.ShangPin;

import com.dranotix.model.SpInfo;
import com.dranotix.service.SpInfoService;
import com.dranotix.util.StringUtil;

import java.awt.Container;
import java.awt.event.ActionEvent;
import java.math.BigDecimal;
import java.util.ArrayList;

import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JTextField;
import javax.swing.LayoutStyle;

/**
 * @description: 添加商品窗体
 **/
public class AddShangPinFrm extends JFrame {
    /**
     * One service instance per window, used for both the duplicate lookup and the add.
     */
    private SpInfoService spInfoService = new SpInfoService();

    public AddShangPinFrm() {
        initComponents();
    }

    /**
     * Checks run in a fixed order (blank fields, price format, duplicate name), and each failure
     * shows a message and returns before anything is stored.
     */
    private void onSubmit(ActionEvent e) {
        String name = nameField.getText();
        String price = priceField.getText();
        String sellPrice = sellPriceField.getText();
        // isEmpty trims, so a field holding only spaces counts as empty, although the name is
        // later stored untrimmed.
        if (StringUtil.isEmpty(name) || StringUtil.isEmpty(price) || StringUtil.isEmpty(sellPrice)) {
            JOptionPane.showMessageDialog(null, "商品名称,进价,售价都不能为空");
            return;
        }
        // The record is built before the duplicate check because getSpInfoByName takes an SpInfo
        // as its filter; id stays 0 since this constructor sets none.
        SpInfo spInfo = new SpInfo();
        spInfo.setName(name);
        try {
            // Trimming matters because BigDecimal does not accept surrounding spaces: " 12.50 "
            // becomes 12.50, while "12,5" or "abc" throws and shows the message. A negative value
            // such as "-3" parses and passes.
            spInfo.setPrice(new BigDecimal(price.trim()));
            spInfo.setSellPrice(new BigDecimal(sellPrice.trim()));
        } catch (NumberFormatException ex) {
            JOptionPane.showMessageDialog(null, "价格必须是数字");
            return;
        }
        // 查询名字是否已存在 (模糊查询的结果里找同名的)
        ArrayList<SpInfo> spInfoByName = spInfoService.getSpInfoByName(spInfo);
        // The lookup may return names that only partly match, so each result is compared against
        // the exact name before the add is refused.
        for (SpInfo sp : spInfoByName) {
            // The comparison is exact and case-sensitive on the untrimmed name: "cola" is blocked
            // by a stored "cola" but not by "Cola", "cola zero" or " cola".
            if (sp.getName().equals(name)) {
                JOptionPane.showMessageDialog(null, "商品信息已存在,请勿重复添加");
                return;
            }
        }

        // Reached only when every check has passed; if the add fails the window stays open with
        // the typed values so the user can submit again.
        Boolean added = spInfoService.addSpInfo(spInfo);
        if (added) {
            JOptionPane.showMessageDialog(null, "添加成功");
            // Closing after a successful add means a second click on this form cannot add the same
            // product again.
            dispose();
        } else {
            JOptionPane.showMessageDialog(null, "添加失败");
        }
    }

    /**
     * Creates the three labelled fields and the submit button, wires the button to onSubmit, and
     * sizes the window; the constructor calls it before the window is used.
     */
    private void initComponents() {
        nameLabel = new JLabel();
        nameField = new JTextField();
        priceLabel = new JLabel();
        priceField = new JTextField();
        sellPriceLabel = new JLabel();
        sellPriceField = new JTextField();
        submitButton = new JButton();

        //======== this ========
        setTitle("\u6dfb\u52a0\u5546\u54c1");
        Container contentPane = getContentPane();

        //---- nameLabel ----
        nameLabel.setText("\u5546\u54c1\u540d\u5b57");

        //---- priceLabel ----
        priceLabel.setText("\u8fdb\u4ef7");

        //---- sellPriceLabel ----
        sellPriceLabel.setText("\u552e\u4ef7");

        //---- submitButton ----
        submitButton.setText("\u63d0\u4ea4");
        // The listener runs on the Swing event thread, so the form does not respond while onSubmit
        // waits on the service.
        submitButton.addActionListener(e -> onSubmit(e));

        GroupLayout contentPaneLayout = new GroupLayout(contentPane);
        contentPane.setLayout(contentPaneLayout);
        // Labels share one column 87 wide, and the fields a second column whose non-resizable
        // group gives all three one common width starting at 169; the submit button sits alone 203
        // from the left edge.
        contentPaneLayout.setHorizontalGroup(
            contentPaneLayout.createParallelGroup()
                .addGroup(contentPaneLayout.createSequentialGroup()
                    .addGroup(contentPaneLayout.createParallelGroup()
                        .addGroup(contentPaneLayout.createSequentialGroup()
                            .addGap(107, 107, 107)
                            .addGroup(contentPaneLayout.createParallelGroup()
                                .addComponent(nameLabel, GroupLayout.PREFERRED_SIZE, 87, GroupLayout.PREFERRED_SIZE)
                                .addComponent(priceLabel, GroupLayout.PREFERRED_SIZE, 87, GroupLayout.PREFERRED_SIZE)
                                .addComponent(sellPriceLabel, GroupLayout.PREFERRED_SIZE, 87, GroupLayout.PREFERRED_SIZE))
                            .addGap(58, 58, 58)
                            .addGroup(contentPaneLayout.createParallelGroup(GroupLayout.Alignment.LEADING, false)
                                .addComponent(nameField, GroupLayout.DEFAULT_SIZE, 169, Short.MAX_VALUE)
                                .addComponent(priceField, GroupLayout.DEFAULT_SIZE, 169, Short.MAX_VALUE)
                                .addComponent(sellPriceField, GroupLayout.DEFAULT_SIZE, 169, Short.MAX_VALUE)))
                        .addGroup(contentPaneLayout.createSequentialGroup()
                            .addGap(203, 203, 203)
                            .addComponent(submitButton, GroupLayout.PREFERRED_SIZE, 109, GroupLayout.PREFERRED_SIZE)))
                    .addContainerGap(235, Short.MAX_VALUE))
        );
        // The three rows are 38 apart, and only the gap above the submit button, at least 80,
        // grows when the window gets taller.
        contentPaneLayout.setVerticalGroup(
            contentPaneLayout.createParallelGroup()
                .addGroup(contentPaneLayout.createSequentialGroup()
                    .addGap(76, 76, 76)
                    .addGroup(contentPaneLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                        .addComponent(nameLabel)
                        .addComponent(nameField, GroupLayout.PREFERRED_SIZE, -1, GroupLayout.PREFERRED_SIZE))
                    .addGap(38, 38, 38)
                    .addGroup(contentPaneLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                        .addComponent(priceLabel)
                        .addComponent(priceField, GroupLayout.PREFERRED_SIZE, -1, GroupLayout.PREFERRED_SIZE))
                    .addGap(38, 38, 38)
                    .addGroup(contentPaneLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                        .addComponent(sellPriceLabel)
                        .addComponent(sellPriceField, GroupLayout.PREFERRED_SIZE, -1, GroupLayout.PREFERRED_SIZE))
                    .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, 80, Short.MAX_VALUE)
                    .addComponent(submitButton)
                    .addGap(104, 104, 104))
        );
        // pack sets the size before centring, since the location depends on it; with no owner the
        // window is centred on the screen.
        pack();
        setLocationRelativeTo(getOwner());
    }

    private JLabel nameLabel;
    private JTextField nameField;
    private JLabel priceLabel;
    private JTextField priceField;
    private JLabel sellPriceLabel;
    private JTextField sellPriceField;
    private JButton submitButton;
}
