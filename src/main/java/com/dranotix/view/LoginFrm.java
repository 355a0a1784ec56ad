/*
 * Builds the login window and checks the entered credentials before opening MainFrm.
 * initComponents creates and lays out the labels, fields and button, and wires the button to
 * onLogin. onLogin checks in this order: empty username, empty password, the three StringUtil
 * password tests, a length of at least 6, and only then UserService.isLogin. Each failure shows a
 * message dialog and leaves this window open; success disposes it and shows a new MainFrm.
 */
package com.dranotix.view;

import com.dranotix.service.UserService;
import com.dranotix.util.StringUtil;

import java.awt.Container;
import java.awt.Font;
import java.awt.event.ActionEvent;

import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPasswordField;
import javax.swing.JTextField;
import javax.swing.LayoutStyle;

public class LoginFrm extends JFrame {
    private UserService userService = new UserService();

    public LoginFrm() {
        // initComponents assigns every component field; these are declared at the end of the class
        // and stay null until it runs.
        initComponents();
    }

    /**
     * Each failed check returns at once, so one click shows only one message dialog.
     */
    private void onLogin(ActionEvent e) {
        String username = this.userNameField.getText();   //获取用户名
        // getPassword returns a char array, which is turned into a String here because the
        // StringUtil checks and isLogin take Strings.
        String password = new String(this.passwordField.getPassword());  //获取密码
        //判断用户名和密码是否为空
        if (StringUtil.isEmpty(username)) {
            JOptionPane.showMessageDialog(null, "用户名不能为空");
            return;
        }
        if (StringUtil.isEmpty(password)) {
            JOptionPane.showMessageDialog(null, "密码不能为空");
            return;
        }
        //判定密码复杂度
        if (StringUtil.isNumber(password) && StringUtil.isUpperCase(password) && StringUtil.isLowerCase(password)) {
            //判断密码长度是否大于等于6
            if (password.length() < 6) {
                JOptionPane.showMessageDialog(null, "密码长度必须大于等于6");
                return;
            }

            //校验用户信息
            Boolean isLogin = userService.isLogin(username,password);
            if (isLogin) {
                JOptionPane.showMessageDialog(null, "登录成功");
                // The login window is disposed before MainFrm is created and shown. When the check
                // fails, the window stays open for another try.
                this.dispose();   //释放当前login窗口
                MainFrm mainFrm = new MainFrm();  //创建一个主页面的mainFrm
                mainFrm.setVisible(true);//主页面显示
            } else {
                JOptionPane.showMessageDialog(null, "用户名或密码错误");
            }
        } else {
            JOptionPane.showMessageDialog(null, "密码必须包含数字 大写字母 小写字母");
        }


    }

    private void initComponents() {
        this.titleLabel = new JLabel();
        this.userNameLabel = new JLabel();
        this.passwordLabel = new JLabel();
        this.userNameField = new JTextField();
        this.passwordField = new JPasswordField();
        this.loginButton = new JButton();
        this.noteLabel = new JLabel();

        //======== this ========
        this.setResizable(false);
        Container contentPane = this.getContentPane();

        //---- titleLabel ----
        this.titleLabel.setText("\u793a\u4f8b\u6c34\u679c\u8fdb\u9500\u5b58\u7cfb\u7edf");
        // Keeps the label's current style, adds bold, and makes the font 7 points larger; for
        // example, a 12-point font becomes 19-point.
        this.titleLabel.setFont(this.titleLabel.getFont().deriveFont(this.titleLabel.getFont().getStyle() | Font.BOLD, this.titleLabel.getFont().getSize() + 7f));

        //---- userNameLabel ----
        this.userNameLabel.setText("\u7528\u6237\u540d");

        //---- passwordLabel ----
        this.passwordLabel.setText("\u5bc6\u7801");

        //---- passwordField ----
        this.passwordField.setToolTipText("\u5bc6\u7801\u5fc5\u987b\u5305\u542b\u6570\u5b57 \u5927\u5199\u5b57\u6bcd \u5c0f\u5199\u5b57\u6bcd3\u79cd\u7c7b\u578b\uff0c\u4e14\u957f\u5ea6\u4e0d\u5c0f\u4e8e5");

        //---- loginButton ----
        this.loginButton.setText("\u767b\u5f55");
        // This is the button's only listener, and Swing calls it on the event dispatch thread, so
        // onLogin and its dialogs run there.
        this.loginButton.addActionListener(e -> onLogin(e));

        //---- noteLabel ----
        this.noteLabel.setText("\u8fd9\u662f\u540c\u5b661\u7684\u4f5c\u4e1a");

        GroupLayout contentPaneLayout = new GroupLayout(contentPane);
        contentPane.setLayout(contentPaneLayout);
        // Two rows share the width. Row one starts with a gap of 179, then the label and field
        // columns, with the title fixed at 330 starting at the same offset, then a stretchable gap
        // that prefers 219. Row two is a gap of 261, the button at 157, a stretchable gap that
        // prefers 120, noteLabel at 137 and a gap of 53. When the title is the widest part of row
        // one, both rows total 728 (179 + 330 + 219 and 261 + 157 + 120 + 137 + 53).
        contentPaneLayout.setHorizontalGroup(
                contentPaneLayout.createParallelGroup()
                        .addGroup(contentPaneLayout.createSequentialGroup()
                                .addGap(179, 179, 179)
                                .addGroup(contentPaneLayout.createParallelGroup()
                                        .addGroup(contentPaneLayout.createSequentialGroup()
                                                .addGroup(contentPaneLayout.createParallelGroup()
                                                        .addComponent(this.userNameLabel, GroupLayout.PREFERRED_SIZE, 55, GroupLayout.PREFERRED_SIZE)
                                                        .addComponent(this.passwordLabel))
                                                .addGap(37, 37, 37)
                                                .addGroup(contentPaneLayout.createParallelGroup(GroupLayout.Alignment.LEADING, false)
                                                        .addComponent(this.userNameField)
                                                        .addComponent(this.passwordField, GroupLayout.PREFERRED_SIZE, 215, GroupLayout.PREFERRED_SIZE)))
                                        .addComponent(this.titleLabel, GroupLayout.PREFERRED_SIZE, 330, GroupLayout.PREFERRED_SIZE))
                                .addContainerGap(219, Short.MAX_VALUE))
                        .addGroup(contentPaneLayout.createSequentialGroup()
                                .addGap(261, 261, 261)
                                .addComponent(this.loginButton, GroupLayout.PREFERRED_SIZE, 157, GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, 120, Short.MAX_VALUE)
                                .addComponent(this.noteLabel, GroupLayout.PREFERRED_SIZE, 137, GroupLayout.PREFERRED_SIZE)
                                .addGap(53, 53, 53))
        );
        // Vertical layout: the form is stacked from the top with fixed gaps (82, 84, 46). noteLabel
        // is pushed to the bottom by a stretchable gap.
        contentPaneLayout.setVerticalGroup(
                contentPaneLayout.createParallelGroup()
                        .addGroup(GroupLayout.Alignment.TRAILING, contentPaneLayout.createSequentialGroup()
                                .addGroup(contentPaneLayout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                                        .addGroup(contentPaneLayout.createSequentialGroup()
                                                .addContainerGap(377, Short.MAX_VALUE)
                                                .addComponent(this.noteLabel))
                                        .addGroup(contentPaneLayout.createSequentialGroup()
                                                .addGap(82, 82, 82)
                                                .addComponent(this.titleLabel)
                                                .addGap(84, 84, 84)
                                                .addGroup(contentPaneLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                                                        .addComponent(this.userNameLabel)
                                                        .addComponent(this.userNameField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                                                .addGap(46, 46, 46)
                                                .addGroup(contentPaneLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                                                        .addComponent(this.passwordLabel)
                                                        .addComponent(this.passwordField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, 67, Short.MAX_VALUE)
                                                .addComponent(this.loginButton)))
                                .addGap(50, 50, 50))
        );
        // pack has to run after both layout groups are set, since it sizes the frame from them.
        // setLocationRelativeTo then uses that size and, because this frame has no owner, centres
        // it on the screen.
        pack();
        this.setLocationRelativeTo(this.getOwner());
    }

    private JLabel titleLabel;
    private JLabel userNameLabel;
    private JLabel passwordLabel;
    private JTextField userNameField;
    private JPasswordField passwordField;
    private JButton loginButton;
    private JLabel noteLabel;
}
