/*
 * Window for adding one customer: the submit button reads the name and phone fields, checks them
 * in turn, rejects a name that an existing customer already has exactly, and only then saves
 * through the customer service. Each failed check shows a message and returns with the window
 * still open, so the user can correct the input. The window closes itself only after a successful
 * save. The constructor runs initComponents, which builds the fields and wires the button before
 * any submit can happen.
 */
package com.dranotix.view.kehu;

import com.dranotix.model.KhInfo;
import com.dranotix.service.KhInfoService;
import com.dranotix.util.StringUtil;

import java.awt.Container;
import java.awt.event.ActionEvent;
import java.util.ArrayList;

import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JTextField;
import javax.swing.LayoutStyle;

/**
 * @description: 添加客户窗体
 **/
public class AddKeHuFrm extends JFrame {
    /**
     * One service instance per window, used both for the duplicate lookup and for the insert.
     */
    private KhInfoService khInfoService = new KhInfoService();

    public AddKeHuFrm() {
        initComponents();
    }

    /**
     * Checks run in a fixed order, so a blank name is reported before anything about the phone;
     * StringUtil.isEmpty also treats whitespace-only text as empty.
     */
    private void onSubmit(ActionEvent e) {
        String name = nameField.getText();
        String tel = phoneField.getText();
        if (StringUtil.isEmpty(name)) {
            JOptionPane.showMessageDialog(null, "客户名称不能为空");
            return;
        }
        if (StringUtil.isEmpty(tel)) {
            JOptionPane.showMessageDialog(null, "客户电话不能为空");
            return;
        }
        // Only an 11-digit string starting with 1 passes, e.g. 13812345678; 1381234567 or
        // 1381234567a are refused.
        if (!StringUtil.isPhoneNumber(tel)) {
            JOptionPane.showMessageDialog(null, "电话号码格式不正确");
            return;
        }

        KhInfo khInfo = new KhInfo(name, tel);
        // 查询名字是否已存在 (模糊查询的结果里找同名的)
        ArrayList<KhInfo> khInfoByName = khInfoService.getKhInfoByName(khInfo);
        // The lookup also returns longer names containing the typed text, e.g. typing 小明 finds
        // 王小明客户, so only an exactly equal name blocks the add, and 小明 alone would still be saved.
        for (KhInfo kh : khInfoByName) {
            if (kh.getName().equals(name)) {
                JOptionPane.showMessageDialog(null, "客户信息已存在,请勿重复添加");
                return;
            }
        }

        // A false result keeps the window open with the typed values so the user can retry.
        Boolean added = khInfoService.addKhInfo(khInfo);
        if (added) {
            JOptionPane.showMessageDialog(null, "添加成功");
            dispose();
        } else {
            JOptionPane.showMessageDialog(null, "添加失败");
        }
    }

    private void initComponents() {
        nameLabel = new JLabel();
        nameField = new JTextField();
        phoneLabel = new JLabel();
        phoneField = new JTextField();
        submitButton = new JButton();

        //======== this ========
        setTitle("\u6dfb\u52a0\u5ba2\u6237");
        Container contentPane = getContentPane();

        //---- nameLabel ----
        nameLabel.setText("\u5ba2\u6237\u540d\u5b57");

        //---- phoneLabel ----
        phoneLabel.setText("\u5ba2\u6237\u7535\u8bdd");

        //---- submitButton ----
        submitButton.setText("\u63d0\u4ea4");
        // The handler runs on the event thread, and each message dialog is modal, so submit waits
        // until the user closes it.
        submitButton.addActionListener(e -> onSubmit(e));

        GroupLayout contentPaneLayout = new GroupLayout(contentPane);
        contentPane.setLayout(contentPaneLayout);
        // Labels and fields form two columns, indented 107 and separated by 58; the fields prefer
        // 169 wide and may stretch, and the button sits alone below at 203 from the left.
        contentPaneLayout.setHorizontalGroup(
            contentPaneLayout.createParallelGroup()
                .addGroup(contentPaneLayout.createSequentialGroup()
                    .addGroup(contentPaneLayout.createParallelGroup()
                        .addGroup(contentPaneLayout.createSequentialGroup()
                            .addGap(107, 107, 107)
                            .addGroup(contentPaneLayout.createParallelGroup()
                                .addComponent(nameLabel, GroupLayout.PREFERRED_SIZE, 87, GroupLayout.PREFERRED_SIZE)
                                .addComponent(phoneLabel, GroupLayout.PREFERRED_SIZE, 114, GroupLayout.PREFERRED_SIZE))
                            .addGap(58, 58, 58)
                            .addGroup(contentPaneLayout.createParallelGroup(GroupLayout.Alignment.LEADING, false)
                                .addComponent(phoneField, GroupLayout.DEFAULT_SIZE, 169, Short.MAX_VALUE)
                                .addComponent(nameField, GroupLayout.DEFAULT_SIZE, 169, Short.MAX_VALUE)))
                        .addGroup(contentPaneLayout.createSequentialGroup()
                            .addGap(203, 203, 203)
                            .addComponent(submitButton, GroupLayout.PREFERRED_SIZE, 109, GroupLayout.PREFERRED_SIZE)))
                    .addContainerGap(235, Short.MAX_VALUE))
        );
        contentPaneLayout.setVerticalGroup(
            contentPaneLayout.createParallelGroup()
                .addGroup(contentPaneLayout.createSequentialGroup()
                    .addGap(76, 76, 76)
                    .addGroup(contentPaneLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                        .addComponent(nameLabel)
                        .addComponent(nameField, GroupLayout.PREFERRED_SIZE, -1, GroupLayout.PREFERRED_SIZE))
                    .addGap(38, 38, 38)
                    .addGroup(contentPaneLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                        .addComponent(phoneLabel)
                        .addComponent(phoneField, GroupLayout.PREFERRED_SIZE, -1, GroupLayout.PREFERRED_SIZE))
                    .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, 121, Short.MAX_VALUE)
                    .addComponent(submitButton)
                    .addGap(104, 104, 104))
        );
        // pack sizes the window from these preferred sizes and gaps, so it must follow the layout
        // setup; with no owner, setLocationRelativeTo centers the window on screen.
        pack();
        setLocationRelativeTo(getOwner());
    }

    /**
     * These fields are assigned only in initComponents; onSubmit reads nameField and phoneField.
     */
    private JLabel nameLabel;
    private JTextField nameField;
    private JLabel phoneLabel;
    private JTextField phoneField;
    private JButton submitButton;
}
