/*
 * Shows a small form for entering a supplier name and phone number, and saves the entry through
 * GysInfoService. initComponents builds the fields and sends submit clicks to onSubmit. onSubmit
 * reads both fields, checks them in order, and asks the service whether a matching record already
 * exists before adding one. A rejected check leaves the window open, and only a successful add
 * disposes it.
 */
package com.dranotix.view.GYS;

import com.dranotix.model.GysInfo;
import com.dranotix.service.GysInfoService;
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
 * @description: 添加供应商窗体
 **/
public class AddGYSFrm extends JFrame {
    /**
     * One service instance per window, used for both the duplicate lookup and the insert in
     * onSubmit.
     */
    private GysInfoService gysInfoService=new GysInfoService();
    public AddGYSFrm() {
        initComponents();
    }

    /**
     * The checks stop at the first failure, so an empty name is reported before anything about the
     * phone. The service is reached only when all three input checks pass.
     */
    private void onSubmit(ActionEvent e) {
        String name=nameField.getText();
        String tel=phoneField.getText();
        if (StringUtil.isEmpty(name)){
            JOptionPane.showMessageDialog(null,"供应商名称不能为空");
            return;
        }
        if (StringUtil.isEmpty(tel)){
            JOptionPane.showMessageDialog(null,"供应商电话不能为空");
            return;
        }
        // The format is tested only after the emptiness check, so an empty phone gets the
        // empty-field message rather than the format one.
        if (!StringUtil.isPhoneNumber(tel)){
            JOptionPane.showMessageDialog(null,"电话号码格式不正确");
            return;
        }

        // Built from the raw field text. The same object is used for the lookup and, if nothing
        // matches, for the insert.
        GysInfo gysInfo=new GysInfo(name,tel);
        // 查询名字是否已存在
        ArrayList<GysInfo> gysInfoByName = gysInfoService.getGysInfoByName(gysInfo);
        // Any non-empty result blocks the insert, so submitting the same data a second time stops
        // here.
        if (gysInfoByName.size()>0){
            JOptionPane.showMessageDialog(null,"供应商信息已存在,请勿重复添加");
            return;
        }

        Boolean added = gysInfoService.addGysInfo(gysInfo);
        if (added){
            JOptionPane.showMessageDialog(null,"添加成功");
            dispose();
        }else {
            // The window stays open with the entered values, so the user can submit again.
            JOptionPane.showMessageDialog(null,"添加失败");
        }
    }

    private void initComponents() {
        nameLabel = new JLabel();
        nameField = new JTextField();
        phoneLabel = new JLabel();
        phoneField = new JTextField();
        submitButton = new JButton();

        //======== this ========
        setTitle("\u6dfb\u52a0\u4f9b\u5e94\u5546");
        Container contentPane = getContentPane();

        //---- nameLabel ----
        nameLabel.setText("\u4f9b\u5e94\u5546\u540d\u5b57");

        //---- phoneLabel ----
        phoneLabel.setText("\u4f9b\u5e94\u5546\u7535\u8bdd");

        //---- submitButton ----
        submitButton.setText("\u63d0\u4ea4");
        submitButton.addActionListener(e -> onSubmit(e));

        GroupLayout contentPaneLayout = new GroupLayout(contentPane);
        contentPane.setLayout(contentPaneLayout);
        // The column of labels starts 107 px from the left and is as wide as the wider label
        // (114). The fields therefore start at 107 + 114 + 58 = 279 px. Their group is not
        // resizable, so both fields take the same width, 169 px by default.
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
        // From top to bottom: a 76 px margin, the name row, 38 px, the phone row, a stretchable
        // gap of 121 px, the button, and 104 px below it. Each label shares a baseline with its
        // field.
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
        // pack must run after the layout is set and before centering, because centering uses the
        // packed size. With no owner, the window is centered on screen.
        pack();
        setLocationRelativeTo(getOwner());
    }

    private JLabel nameLabel;
    private JTextField nameField;
    private JLabel phoneLabel;
    private JTextField phoneField;
    private JButton submitButton;
}
