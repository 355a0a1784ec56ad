package com.dranotix.view.kehu;

import com.dranotix.model.KhInfo;
import com.dranotix.service.KhInfoService;
import com.dranotix.util.StringUtil;

import java.awt.Container;
import java.awt.event.ActionEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.ArrayList;

import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.LayoutStyle;
import javax.swing.table.DefaultTableModel;

public class ManageKeHuFrm extends JFrame {
    private KhInfoService khInfoService = new KhInfoService();

    public ManageKeHuFrm() {
        initComponents();
        //加载表格
        fillTable();
    }

    /**
     * Fills the table with all customers as id, name and phone rows. The column order must match
     * the reads in table1MouseClicked, button2 and button3.
     */
    private void fillTable() {
        DefaultTableModel dtm = (DefaultTableModel) table1.getModel();
        //清空原始数据
        dtm.setRowCount(0);
        //得到所有客户列表
        ArrayList<KhInfo> khInfoList = khInfoService.getKhInfoByName(new KhInfo());
        //遍历
        for(KhInfo khInfo : khInfoList) {
            Object[] rowData = {khInfo.getId(),khInfo.getName(),khInfo.getTel()};
            dtm.addRow(rowData);
        }

    }

    //查询按钮
    private void button1(ActionEvent e) {
        //清空
        textField2.setText("");
        textField3.setText("");


        //获得表格
        DefaultTableModel dtm = (DefaultTableModel) table1.getModel();
        //清空原始数据
        dtm.setRowCount(0);
        // An empty search field is passed on as is. When the name is blank, the service decides
        // what the search matches.
        String name = textField1.getText();
        KhInfo khInfo = new KhInfo();
        khInfo.setName(name);
        ArrayList<KhInfo> khInfoByName = khInfoService.getKhInfoByName(khInfo);
        // An empty result leaves the table cleared and shows a message, so old rows never stay
        // beside a failed search.
        if(khInfoByName.size()>0) {
            //遍历
            for(KhInfo khInfo1 : khInfoByName) {
                Object[] rowData = {khInfo1.getId(),khInfo1.getName(),khInfo1.getTel()};
                dtm.addRow(rowData);
            }
        }else {
            JOptionPane.showMessageDialog(null,"没有找到客户信息");
        }

    }

    //点击表格
    private void table1MouseClicked(MouseEvent e) {
        //获得行号
        int row = table1.getSelectedRow();
        if(row==-1) {
            return;
        }
        DefaultTableModel dtm = (DefaultTableModel) table1.getModel();
        String name = (String) dtm.getValueAt(row, 1);
        String tel = (String) dtm.getValueAt(row, 2);
        //放到修改框
        textField2.setText(name);
        textField3.setText(tel);

    }

    //确定修改
    private void button2(ActionEvent e) {
        int row = table1.getSelectedRow();
        if(row==-1) {
            JOptionPane.showMessageDialog(null,"请选择要修改的客户信息");
            return;
        }
        String name = textField2.getText();
        String tel = textField3.getText();
        DefaultTableModel dtm = (DefaultTableModel) table1.getModel();
        // The id is read from the selected row. The selection can change after the edit fields
        // were filled, so the update goes to whichever row is selected now.
        int id = (int) dtm.getValueAt(row, 0);

        //空验证
        if(StringUtil.isEmpty(name)) {
            JOptionPane.showMessageDialog(null,"客户名称不能为空");
            return;
        }

        if(StringUtil.isEmpty(tel)) {
            JOptionPane.showMessageDialog(null,"客户电话不能为空");
            return;
        }

        KhInfo khInfo = new KhInfo(id,name,tel);
        // The format check runs only after both empty checks have passed, so an empty phone number
        // gets the "cannot be empty" message rather than the format message.
        if(!StringUtil.isPhoneNumber(tel)) {
            JOptionPane.showMessageDialog(null,"电话号码格式不正确");
            return;
        }

        //重名查询
        ArrayList<KhInfo> khInfoByName = khInfoService.getKhInfoByName(khInfo);
        // More than one existing customer with this name means the name is already taken,
        // whichever row is being edited.
        if(khInfoByName.size()>1) {
            JOptionPane.showMessageDialog(null,"名字已存在,请勿重复");
            return;
        }

        // A single match passes only if it is the customer being edited, so saving a row under its
        // own name is allowed. The edited customer is the selected row's id.
        if(khInfoByName.size()==1&&khInfoByName.get(0).getId()!=id) {
            JOptionPane.showMessageDialog(null,"名字已存在,请勿重复");
            return;
        }

        Boolean updateKhInfo = khInfoService.updateKhInfo(khInfo);
        if(updateKhInfo) {
            JOptionPane.showMessageDialog(null,"修改成功");
            // The frame closes after a successful save, so the table is not refreshed in place.
            // Reopening the form reloads it through fillTable.
            dispose();
        }else {
            JOptionPane.showMessageDialog(null,"修改失败");
        }


    }

    //删除
    private void button3(ActionEvent e) {
        int row = table1.getSelectedRow();
        if(row==-1) {
            JOptionPane.showMessageDialog(null,"请选择要删除的客户信息");
            return;
        }
        DefaultTableModel dtm = (DefaultTableModel) table1.getModel();
        int id = (int) dtm.getValueAt(row, 0);

        // Deletes by the id in column 0 of the selected row, without asking for confirmation.
        Boolean deleteKhInfo = khInfoService.deleteKhInfo(id);
        if(deleteKhInfo) {
            JOptionPane.showMessageDialog(null,"删除成功");
            // As with an update, a successful delete closes the frame instead of removing the row
            // from the table.
            dispose();
        }else {
            JOptionPane.showMessageDialog(null,"删除失败");
        }

    }

    private void initComponents() {
        // JFormDesigner - Component initialization - DO NOT MODIFY  //GEN-BEGIN:initComponents
        label1 = new JLabel();
        textField1 = new JTextField();
        button1 = new JButton();
        scrollPane1 = new JScrollPane();
        table1 = new JTable();
        label2 = new JLabel();
        label3 = new JLabel();
        textField2 = new JTextField();
        textField3 = new JTextField();
        button2 = new JButton();
        button3 = new JButton();

        //======== this ========
        setTitle("\u7ba1\u7406\u5ba2\u6237\u8868\u5355");
        Container contentPane = getContentPane();

        //---- label1 ----
        label1.setText("\u5ba2\u6237\u540d\u5b57");

        //---- button1 ----
        button1.setText("\u67e5\u8be2");
        button1.addActionListener(e -> button1(e));

        //======== scrollPane1 ========
        {

            //---- table1 ----
            table1.setModel(new DefaultTableModel(
                    new Object[][] {
                            {null, null, null},
                            {null, null, null},
                    },
                    new String[] {
                            "\u7f16\u53f7", "\u540d\u5b57", "\u7535\u8bdd"
                    }
            ) {
                // The id column is read back as an Integer, so it is not edited in the table.
                @Override
                public boolean isCellEditable(int rowIndex, int columnIndex) {
                    return columnIndex != 0;
                }
            });
            table1.addMouseListener(new MouseAdapter() {
                @Override
                public void mouseClicked(MouseEvent e) {
                    // The handler runs twice per click. It only copies values into fields, so the
                    // second call gives the same result.
                    table1MouseClicked(e);
                    table1MouseClicked(e);
                }
            });
            scrollPane1.setViewportView(table1);
        }

        //---- label2 ----
        label2.setText("\u5ba2\u6237\u540d\u5b57");

        //---- label3 ----
        label3.setText("\u5ba2\u6237\u7535\u8bdd");

        //---- button2 ----
        button2.setText("\u4fee\u6539");
        button2.addActionListener(e -> button2(e));

        //---- button3 ----
        button3.setText("\u5220\u9664");
        button3.addActionListener(e -> button3(e));

        GroupLayout contentPaneLayout = new GroupLayout(contentPane);
        contentPane.setLayout(contentPaneLayout);
        contentPaneLayout.setHorizontalGroup(
                contentPaneLayout.createParallelGroup()
                        .addGroup(contentPaneLayout.createSequentialGroup()
                                .addGroup(contentPaneLayout.createParallelGroup()
                                        .addGroup(contentPaneLayout.createSequentialGroup()
                                                .addGap(41, 41, 41)
                                                .addGroup(contentPaneLayout.createParallelGroup()
                                                        .addComponent(scrollPane1, GroupLayout.PREFERRED_SIZE, 611, GroupLayout.PREFERRED_SIZE)
                                                        .addGroup(contentPaneLayout.createSequentialGroup()
                                                                .addComponent(label1, GroupLayout.PREFERRED_SIZE, 93, GroupLayout.PREFERRED_SIZE)
                                                                .addGap(35, 35, 35)
                                                                .addComponent(textField1, GroupLayout.PREFERRED_SIZE, 174, GroupLayout.PREFERRED_SIZE)
                                                                .addGap(18, 18, 18)
                                                                .addComponent(button1, GroupLayout.PREFERRED_SIZE, 195, GroupLayout.PREFERRED_SIZE))))
                                        .addGroup(contentPaneLayout.createSequentialGroup()
                                                .addGap(54, 54, 54)
                                                .addGroup(contentPaneLayout.createParallelGroup()
                                                        .addComponent(label2)
                                                        .addComponent(label3))
                                                .addGap(56, 56, 56)
                                                .addGroup(contentPaneLayout.createParallelGroup(GroupLayout.Alignment.LEADING, false)
                                                        .addComponent(textField2, GroupLayout.DEFAULT_SIZE, 119, Short.MAX_VALUE)
                                                        .addComponent(textField3, GroupLayout.DEFAULT_SIZE, 119, Short.MAX_VALUE))
                                                .addGap(194, 194, 194)
                                                .addGroup(contentPaneLayout.createParallelGroup()
                                                        .addComponent(button2)
                                                        .addComponent(button3))))
                                .addContainerGap(156, Short.MAX_VALUE))
        );
        contentPaneLayout.setVerticalGroup(
                contentPaneLayout.createParallelGroup()
                        .addGroup(contentPaneLayout.createSequentialGroup()
                                .addGap(35, 35, 35)
                                .addGroup(contentPaneLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                                        .addComponent(button1)
                                        .addComponent(textField1, GroupLayout.PREFERRED_SIZE, -1, GroupLayout.PREFERRED_SIZE)
                                        .addComponent(label1))
                                .addGap(28, 28, 28)
                                .addComponent(scrollPane1, GroupLayout.PREFERRED_SIZE, 262, GroupLayout.PREFERRED_SIZE)
                                .addGap(34, 34, 34)
                                .addGroup(contentPaneLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                                        .addComponent(label2)
                                        .addComponent(textField2, GroupLayout.PREFERRED_SIZE, -1, GroupLayout.PREFERRED_SIZE)
                                        .addComponent(button2))
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, 17, Short.MAX_VALUE)
                                .addGroup(contentPaneLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                                        .addComponent(label3)
                                        .addComponent(textField3, GroupLayout.PREFERRED_SIZE, -1, GroupLayout.PREFERRED_SIZE)
                                        .addComponent(button3))
                                .addGap(30, 30, 30))
        );
        pack();
        // getOwner() is null for this frame, so the window is centred on the screen.
        setLocationRelativeTo(getOwner());
        // JFormDesigner - End of component initialization  //GEN-END:initComponents
    }

    // JFormDesigner - Variables declaration - DO NOT MODIFY  //GEN-BEGIN:variables
    private JLabel label1;
    private JTextField textField1;
    private JButton button1;
    private JScrollPane scrollPane1;
    private JTable table1;
    private JLabel label2;
    private JLabel label3;
    private JTextField textField2;
    private JTextField textField3;
    private JButton button2;
    private JButton button3;
    // JFormDesigner - End of variables declaration  //GEN-END:variables
}
