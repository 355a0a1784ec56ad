/*
 * Shows suppliers in a three-column table of id, name and phone, lets the user filter it by name,
 * and edits or deletes the selected row through GysInfoService. Clicking a row copies its name and
 * phone into the edit fields. onUpdate and onDelete then read the id from column 0 of that same
 * selected row, so the table model is the state every handler shares. The constructor loads the
 * table once with fillTable, and onDelete calls fillTable again after a successful delete. A
 * successful update closes the window instead.
 */
package com.dranotix.view.GYS;

import com.dranotix.model.GysInfo;
import com.dranotix.service.GysInfoService;
import com.dranotix.util.StringUtil;

import java.awt.Container;
import java.awt.event.ActionEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.Vector;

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

/**
 * 管理供应商窗体
 */
public class ManageGYSFrm extends JFrame {
    /**
     * One service instance shared by the query, update, delete and fill paths; every database read
     * or write in this window goes through it.
     */
    private GysInfoService gysInfoService;

    /**
     * Services are created before initComponents and fillTable, because fillTable queries
     * gysInfoService as soon as the table exists; reordering gives a NullPointerException.
     */
    public ManageGYSFrm() {
        this.gysInfoService = new GysInfoService();
        initComponents();
        fillTable();
    }
    /**
     * Replaces the table contents with the suppliers matching the name typed into nameField. The
     * edit fields are cleared first, so a name and phone copied from a row that is about to
     * disappear are not later saved against a different selection.
     */
    private void onQuery(ActionEvent e) {
        //把其他文本框置空
        telField.setText("");
        editNameField.setText("");
        //获取用户输入的值
        String name = nameField.getText();

        GysInfo gysInfo = new GysInfo();
        gysInfo.setName(name);
        //从数据库中查询符合条件的列表
        ArrayList<GysInfo> gysInfoList = gysInfoService.getGysInfoByName(gysInfo);
        //表格重新加载查询结果
        DefaultTableModel model = (DefaultTableModel) table.getModel();
        // setRowCount(0) drops every current row before results are added, so repeated queries
        // never pile up rows; with no match the table stays empty and only the message appears.
        model.setRowCount(0);
        //判断查询结果
        if (gysInfoList.size() > 0){
            for (GysInfo gysInfoItem : gysInfoList) {
                Vector<Object> rowData = new Vector<>();
                rowData.add(gysInfoItem.getId());
                rowData.add(gysInfoItem.getName());
                rowData.add(gysInfoItem.getTel());
                model.addRow(rowData);
            }
        }else {
            JOptionPane.showMessageDialog(null,"没有查询到供应商信息");
        }
    }
    /**
     * Copies columns 1 and 2 of the selected row into editNameField and telField. onUpdate later
     * reads those fields, so edits are made there rather than taken from the table cells.
     */
    private void tableMouseClicked(MouseEvent e) {
        //获取表格选中的行
        int row = table.getSelectedRow();
        if (row == -1){
            return;
        }
        //获取供应商信息
        DefaultTableModel dtm = (DefaultTableModel) table.getModel();
        String name = (String) dtm.getValueAt(row, 1);
        String tel = (String) dtm.getValueAt(row, 2);
        //填充文本框
        editNameField.setText(name);
        telField.setText(tel);
    }
    /**
     * Saves the edit fields for the selected row's supplier. Checks run in this order: a row must
     * be selected, name and phone must be non-empty, the phone must pass StringUtil.isPhoneNumber,
     * and the name must not belong to another supplier. The first failing check shows its message
     * and returns without writing.
     */
    private void onUpdate(ActionEvent e) {
        //判断有没有选中要修改的供应商
        int row = table.getSelectedRow();
        if (row == -1){
            JOptionPane.showMessageDialog(null,"请选择要修改的供应商");
            return;
        }
        String name = editNameField.getText();
        if (StringUtil.isEmpty(name)){
            JOptionPane.showMessageDialog(null,"供应商名称不能为空");
            return;
        }
        String tel = telField.getText();
        if (StringUtil.isEmpty(tel)){
            JOptionPane.showMessageDialog(null,"供应商电话不能为空");
            return;
        }
        DefaultTableModel dtm = (DefaultTableModel) table.getModel();
        // Column 0 holds the value from getId and cannot be edited in the table, so the value read
        // here is the one originally loaded; the cast unboxes it to int.
        int chooseId = (int) dtm.getValueAt(row, 0);
        GysInfo gysInfo = new GysInfo(chooseId,name,tel);
        //判断手机号是否正确
        if (!StringUtil.isPhoneNumber(tel)){
            JOptionPane.showMessageDialog(null,"电话格式不正确");
            return;
        }
        //判断修改的供应商名字是否重复,如果修改的和当前修改的id不一样,那么就是有同名的供应商而且不是当前修改的供应商
        ArrayList<GysInfo> gysInfoByName = gysInfoService.getGysInfoByName(gysInfo);
        if (gysInfoByName.size() > 1){
            JOptionPane.showMessageDialog(null,"供应商名字已存在,请勿重复");
        }else if(gysInfoByName.size() == 1 && gysInfoByName.get(0).getId() != chooseId){
            JOptionPane.showMessageDialog(null,"供应商名字已存在,请勿重复");
        }else {
            Boolean update = gysInfoService.updateGysInfo(gysInfo);
            if (update){
                JOptionPane.showMessageDialog(null,"修改成功");
                // On success the window is disposed rather than refilled, so the edited row is not
                // redrawn here.
                dispose();
            }else {
                JOptionPane.showMessageDialog(null,"修改失败");
            }
        }
    }
    /**
     * Deletes the supplier whose id is in column 0 of the selected row. The id comes from the
     * table and not from the edit fields, so text typed there has no effect on which supplier is
     * removed.
     */
    private void onDelete(ActionEvent e) {
        int row = table.getSelectedRow();
        if (row == -1){
            JOptionPane.showMessageDialog(null,"请选择要删除的供应商");
            return;
        }
        DefaultTableModel dtm = (DefaultTableModel) table.getModel();
        int chooseId = (int) dtm.getValueAt(row, 0);
        Boolean isDeleteGysInfo = gysInfoService.deleteGysInfo(chooseId);
        if (isDeleteGysInfo){
            JOptionPane.showMessageDialog(null,"删除成功");
            // Reloading the list removes the deleted row; on failure the table is left as it was.
            fillTable();
        }else {
            JOptionPane.showMessageDialog(null,"删除失败");
        }
    }
    /**
     * Loads the suppliers the service returns for a GysInfo with no fields set, using the same id,
     * name, phone column order that tableMouseClicked, onUpdate and onDelete index into. It also
     * replaces the two blank placeholder rows the model is created with.
     */
    private void fillTable() {
        //获取供应商列表
        ArrayList<GysInfo> gysInfoList = gysInfoService.getGysInfoByName(new GysInfo());
        //取出表格对象
        DefaultTableModel model = (DefaultTableModel) table.getModel();
        //清空表格
        model.setRowCount(0);
        //遍历列表
        for (GysInfo gysInfo : gysInfoList) {
            //创建一行数据对象
            Vector<Object> rowData = new Vector<>();
            //添加数据
            rowData.add(gysInfo.getId());
            rowData.add(gysInfo.getName());
            rowData.add(gysInfo.getTel());
            //添加一行数据
            model.addRow(rowData);
        }
    }

    /**
     * Builds and lays out the components and wires the query, update, delete and row-click
     * handlers. It must run before fillTable because fillTable reads table's model.
     */
    private void initComponents() {
        // JFormDesigner - Component initialization - DO NOT MODIFY  //GEN-BEGIN:initComponents
        nameLabel = new JLabel();
        nameField = new JTextField();
        queryButton = new JButton();
        scrollPane = new JScrollPane();
        table = new JTable();
        editNameLabel = new JLabel();
        editNameField = new JTextField();
        telLabel = new JLabel();
        telField = new JTextField();
        updateButton = new JButton();
        deleteButton = new JButton();

        //======== this ========
        setTitle("\u7ba1\u7406\u4f9b\u5e94\u5546");
        Container contentPane = getContentPane();

        //---- nameLabel ----
        nameLabel.setText("\u4f9b\u5e94\u5546\u540d\u5b57");

        //---- queryButton ----
        queryButton.setText("\u67e5\u8be2");
        queryButton.addActionListener(e -> onQuery(e));

        //======== scrollPane ========
        {

            //---- table ----
            table.setModel(new DefaultTableModel(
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
            // mouseClicked also fires for clicks that leave no row selected; tableMouseClicked
            // then fills nothing.
            table.addMouseListener(new MouseAdapter() {
                @Override
                public void mouseClicked(MouseEvent e) {
                    tableMouseClicked(e);
                }
            });
            scrollPane.setViewportView(table);
        }

        //---- editNameLabel ----
        editNameLabel.setText("\u4f9b\u5e94\u5546\u540d\u5b57");

        //---- telLabel ----
        telLabel.setText("\u4f9b\u5e94\u5546\u7535\u8bdd");

        //---- updateButton ----
        updateButton.setText("\u4fee\u6539");
        updateButton.addActionListener(e -> onUpdate(e));

        //---- deleteButton ----
        deleteButton.setText("\u5220\u9664");
        deleteButton.addActionListener(e -> onDelete(e));

        // GroupLayout places every component with fixed pixel gaps and widths, such as the
        // 556-pixel-wide table. The Short.MAX_VALUE gaps let the outer margins stretch when the
        // window is resized.
        GroupLayout contentPaneLayout = new GroupLayout(contentPane);
        contentPane.setLayout(contentPaneLayout);
        contentPaneLayout.setHorizontalGroup(
            contentPaneLayout.createParallelGroup()
                .addGroup(GroupLayout.Alignment.TRAILING, contentPaneLayout.createSequentialGroup()
                    .addContainerGap(106, Short.MAX_VALUE)
                    .addComponent(scrollPane, GroupLayout.PREFERRED_SIZE, 556, GroupLayout.PREFERRED_SIZE)
                    .addContainerGap(201, Short.MAX_VALUE))
                .addGroup(contentPaneLayout.createSequentialGroup()
                    .addGap(41, 41, 41)
                    .addGroup(contentPaneLayout.createParallelGroup()
                        .addGroup(contentPaneLayout.createSequentialGroup()
                            .addComponent(nameLabel, GroupLayout.PREFERRED_SIZE, 91, GroupLayout.PREFERRED_SIZE)
                            .addGap(41, 41, 41)
                            .addComponent(nameField, GroupLayout.PREFERRED_SIZE, 162, GroupLayout.PREFERRED_SIZE)
                            .addGap(185, 185, 185)
                            .addComponent(queryButton))
                        .addGroup(contentPaneLayout.createSequentialGroup()
                            .addGroup(contentPaneLayout.createParallelGroup()
                                .addComponent(telLabel)
                                .addComponent(editNameLabel, GroupLayout.PREFERRED_SIZE, 109, GroupLayout.PREFERRED_SIZE))
                            .addGap(35, 35, 35)
                            .addGroup(contentPaneLayout.createParallelGroup(GroupLayout.Alignment.LEADING, false)
                                .addComponent(editNameField, GroupLayout.DEFAULT_SIZE, 146, Short.MAX_VALUE)
                                .addComponent(telField, GroupLayout.DEFAULT_SIZE, 146, Short.MAX_VALUE))
                            .addGap(156, 156, 156)
                            .addGroup(contentPaneLayout.createParallelGroup()
                                .addComponent(deleteButton)
                                .addComponent(updateButton))))
                    .addContainerGap(265, Short.MAX_VALUE))
        );
        contentPaneLayout.setVerticalGroup(
            contentPaneLayout.createParallelGroup()
                .addGroup(contentPaneLayout.createSequentialGroup()
                    .addGap(22, 22, 22)
                    .addGroup(contentPaneLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                        .addComponent(queryButton)
                        .addComponent(nameLabel)
                        .addComponent(nameField, GroupLayout.PREFERRED_SIZE, -1, GroupLayout.PREFERRED_SIZE))
                    .addGap(18, 18, 18)
                    .addComponent(scrollPane, GroupLayout.PREFERRED_SIZE, 226, GroupLayout.PREFERRED_SIZE)
                    .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, 85, Short.MAX_VALUE)
                    .addGroup(contentPaneLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                        .addComponent(updateButton)
                        .addComponent(editNameLabel)
                        .addComponent(editNameField, GroupLayout.PREFERRED_SIZE, -1, GroupLayout.PREFERRED_SIZE))
                    .addGap(33, 33, 33)
                    .addGroup(contentPaneLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                        .addComponent(telLabel)
                        .addComponent(deleteButton)
                        .addComponent(telField, GroupLayout.PREFERRED_SIZE, -1, GroupLayout.PREFERRED_SIZE))
                    .addGap(62, 62, 62))
        );
        // pack sizes the frame from the layout first so that setLocationRelativeTo can centre it.
        // A JFrame built without an owner gets null from getOwner, which centres it on the screen.
        pack();
        setLocationRelativeTo(getOwner());
        // JFormDesigner - End of component initialization  //GEN-END:initComponents
    }

    // JFormDesigner - Variables declaration - DO NOT MODIFY
    private JLabel nameLabel;
    private JTextField nameField;
    private JButton queryButton;
    private JScrollPane scrollPane;
    private JTable table;
    private JLabel editNameLabel;
    /**
     * editNameField and telField are the only source of the values onUpdate saves; onQuery clears
     * them and tableMouseClicked fills them.
     */
    private JTextField editNameField;
    private JLabel telLabel;
    private JTextField telField;
    private JButton updateButton;
    private JButton deleteButton;
    // JFormDesigner - End of variables declaration  //GEN-END:variables

}
