/*
 * Provides a Swing window for listing, searching, editing and deleting customers through
 * KhInfoService. The constructor builds the widgets, then fills the table with an id, name and
 * phone row per customer. The query button reloads the table from a name lookup, and clicking a
 * row copies its name and phone into the lower edit fields. The update and delete buttons act on
 * whichever row is selected, and each closes the window after the service reports success. All
 * handlers share one table model whose column order (id, name, phone) they rely on.
 */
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
    /**
     * One service instance is shared by the load, query, update and delete handlers for their
     * lookups and writes.
     */
    private KhInfoService khInfoService = new KhInfoService();

    /**
     * initComponents must run first because fillTable reads the table model that it creates; this
     * also replaces the two empty placeholder rows set up there.
     */
    public ManageKeHuFrm() {
        initComponents();
        //加载表格
        fillTable();
    }

    /**
     * Fills the table with all customers as id, name and phone rows. The column order must match
     * the reads in tableMouseClicked, onUpdate and onDelete.
     */
    private void fillTable() {
        // The cast holds because initComponents installs a DefaultTableModel subclass as the
        // table's model.
        DefaultTableModel dtm = (DefaultTableModel) table.getModel();
        //清空原始数据
        dtm.setRowCount(0);
        //得到所有客户列表
        ArrayList<KhInfo> khInfoList = khInfoService.getKhInfoByName(new KhInfo());
        //遍历
        for(KhInfo khInfo : khInfoList) {
            // Id goes to column 0, name to column 1 and phone to column 2, matching the header
            // order set in initComponents.
            Object[] rowData = {khInfo.getId(),khInfo.getName(),khInfo.getTel()};
            dtm.addRow(rowData);
        }

    }

    //查询按钮
    private void onQuery(ActionEvent e) {
        //清空
        editNameField.setText("");
        // Both edit fields are cleared because the rows they were copied from are about to be
        // removed, and clearing the rows also drops the current selection.
        telField.setText("");


        //获得表格
        DefaultTableModel dtm = (DefaultTableModel) table.getModel();
        //清空原始数据
        dtm.setRowCount(0);
        // The typed text is passed unchanged as the name filter, so an empty field sends a KhInfo
        // whose name is the empty string; how that is matched is up to the service.
        String name = nameField.getText();
        KhInfo khInfo = new KhInfo();
        khInfo.setName(name);
        ArrayList<KhInfo> khInfoByName = khInfoService.getKhInfoByName(khInfo);
        // With no results the table stays empty and only a message is shown; earlier rows are not
        // restored.
        if(khInfoByName.size()>0) {
            //遍历
            for(KhInfo khInfoItem : khInfoByName) {
                Object[] rowData = {khInfoItem.getId(),khInfoItem.getName(),khInfoItem.getTel()};
                dtm.addRow(rowData);
            }
        }else {
            JOptionPane.showMessageDialog(null,"没有找到客户信息");
        }

    }

    //点击表格
    private void tableMouseClicked(MouseEvent e) {
        //获得行号
        int row = table.getSelectedRow();
        // Returns quietly when no row is selected, leaving the edit fields as they were.
        if(row==-1) {
            return;
        }
        DefaultTableModel dtm = (DefaultTableModel) table.getModel();
        // Columns 1 and 2 hold the name and phone written by fillTable or onQuery; if a cell was
        // edited in place, the edited value is what gets copied.
        String name = (String) dtm.getValueAt(row, 1);
        String tel = (String) dtm.getValueAt(row, 2);
        //放到修改框
        editNameField.setText(name);
        telField.setText(tel);

    }

    //确定修改
    private void onUpdate(ActionEvent e) {
        // The row index is checked first, so no model read happens without a selection.
        int row = table.getSelectedRow();
        if(row==-1) {
            JOptionPane.showMessageDialog(null,"请选择要修改的客户信息");
            return;
        }
        // Name and phone come from the edit fields, not from the table cells, so in-place cell
        // edits are saved only after being copied into these fields.
        String name = editNameField.getText();
        String tel = telField.getText();
        DefaultTableModel dtm = (DefaultTableModel) table.getModel();
        // The id is read from the selected row. The selection can change after the edit fields
        // were filled, so the update goes to whichever row is selected now.
        int id = (int) dtm.getValueAt(row, 0);

        //空验证
        if(StringUtil.isEmpty(name)) {
            // The emptiness checks run before the phone format check, so a blank phone reports the
            // empty-field message rather than the format message.
            JOptionPane.showMessageDialog(null,"客户名称不能为空");
            return;
        }

        if(StringUtil.isEmpty(tel)) {
            JOptionPane.showMessageDialog(null,"客户电话不能为空");
            return;
        }

        // The object is built before validation ends because the name lookup below also takes it
        // as its filter.
        KhInfo khInfo = new KhInfo(id,name,tel);
        if(!StringUtil.isPhoneNumber(tel)) {
            JOptionPane.showMessageDialog(null,"电话号码格式不正确");
            return;
        }

        //重名查询
        ArrayList<KhInfo> khInfoByName = khInfoService.getKhInfoByName(khInfo);
        // Two or more matches are rejected whatever their ids are.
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

        // The window closes only when the service returns true. On failure it stays open with the
        // fields and selection intact so the user can retry.
        Boolean updateKhInfo = khInfoService.updateKhInfo(khInfo);
        if(updateKhInfo) {
            JOptionPane.showMessageDialog(null,"修改成功");
            dispose();
        }else {
            JOptionPane.showMessageDialog(null,"修改失败");
        }


    }

    //删除
    private void onDelete(ActionEvent e) {
        // Deletion needs a selected row; the id is read from column 0 of that row.
        int row = table.getSelectedRow();
        if(row==-1) {
            JOptionPane.showMessageDialog(null,"请选择要删除的客户信息");
            return;
        }
        DefaultTableModel dtm = (DefaultTableModel) table.getModel();
        int id = (int) dtm.getValueAt(row, 0);

        // The delete is sent right after the id is read, with no extra prompt. On success the
        // window closes; on failure the table is left unchanged.
        Boolean deleteKhInfo = khInfoService.deleteKhInfo(id);
        if(deleteKhInfo) {
            JOptionPane.showMessageDialog(null,"删除成功");
            dispose();
        }else {
            JOptionPane.showMessageDialog(null,"删除失败");
        }

    }

    /**
     * Creates every widget, sets the labels and title, wires the button and mouse handlers, and
     * lays out the content pane with GroupLayout before sizing and placing the window.
     */
    private void initComponents() {
        // JFormDesigner - Component initialization - DO NOT MODIFY  //GEN-BEGIN:initComponents
        nameLabel = new JLabel();
        nameField = new JTextField();
        queryButton = new JButton();
        scrollPane = new JScrollPane();
        table = new JTable();
        editNameLabel = new JLabel();
        telLabel = new JLabel();
        editNameField = new JTextField();
        telField = new JTextField();
        updateButton = new JButton();
        deleteButton = new JButton();

        //======== this ========
        setTitle("\u7ba1\u7406\u5ba2\u6237\u8868\u5355");
        Container contentPane = getContentPane();

        //---- nameLabel ----
        nameLabel.setText("\u5ba2\u6237\u540d\u5b57");

        //---- queryButton ----
        queryButton.setText("\u67e5\u8be2");
        // Each button is tied to its handler through a lambda that passes the event through.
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
                    // Name and phone cells can be edited directly in the table. Those edits change
                    // only the model, and the service is called only through the update button.
                    return columnIndex != 0;
                }
            });
            // Clicks anywhere on the table run the row-copy handler. It reads the row the table
            // already selected, so it relies on the selection being updated by the time
            // mouseClicked fires.
            table.addMouseListener(new MouseAdapter() {
                @Override
                public void mouseClicked(MouseEvent e) {
                    tableMouseClicked(e);
                    tableMouseClicked(e);
                }
            });
            // The table sits inside the scroll pane, so the scroll pane is what the layout places.
            scrollPane.setViewportView(table);
        }

        //---- editNameLabel ----
        editNameLabel.setText("\u5ba2\u6237\u540d\u5b57");

        //---- telLabel ----
        telLabel.setText("\u5ba2\u6237\u7535\u8bdd");

        //---- updateButton ----
        updateButton.setText("\u4fee\u6539");
        updateButton.addActionListener(e -> onUpdate(e));

        //---- deleteButton ----
        deleteButton.setText("\u5220\u9664");
        deleteButton.addActionListener(e -> onDelete(e));

        // GroupLayout needs both a horizontal and a vertical group; each component must appear in
        // both or layout fails.
        GroupLayout contentPaneLayout = new GroupLayout(contentPane);
        contentPane.setLayout(contentPaneLayout);
        // Horizontally there are two blocks: the search row and the 611-wide table start 41 pixels
        // in, while the edit labels, fields and buttons start 54 pixels in.
        contentPaneLayout.setHorizontalGroup(
                contentPaneLayout.createParallelGroup()
                        .addGroup(contentPaneLayout.createSequentialGroup()
                                .addGroup(contentPaneLayout.createParallelGroup()
                                        .addGroup(contentPaneLayout.createSequentialGroup()
                                                .addGap(41, 41, 41)
                                                .addGroup(contentPaneLayout.createParallelGroup()
                                                        .addComponent(scrollPane, GroupLayout.PREFERRED_SIZE, 611, GroupLayout.PREFERRED_SIZE)
                                                        .addGroup(contentPaneLayout.createSequentialGroup()
                                                                .addComponent(nameLabel, GroupLayout.PREFERRED_SIZE, 93, GroupLayout.PREFERRED_SIZE)
                                                                .addGap(35, 35, 35)
                                                                .addComponent(nameField, GroupLayout.PREFERRED_SIZE, 174, GroupLayout.PREFERRED_SIZE)
                                                                .addGap(18, 18, 18)
                                                                .addComponent(queryButton, GroupLayout.PREFERRED_SIZE, 195, GroupLayout.PREFERRED_SIZE))))
                                        .addGroup(contentPaneLayout.createSequentialGroup()
                                                .addGap(54, 54, 54)
                                                .addGroup(contentPaneLayout.createParallelGroup()
                                                        .addComponent(editNameLabel)
                                                        .addComponent(telLabel))
                                                .addGap(56, 56, 56)
                                                .addGroup(contentPaneLayout.createParallelGroup(GroupLayout.Alignment.LEADING, false)
                                                        .addComponent(editNameField, GroupLayout.DEFAULT_SIZE, 119, Short.MAX_VALUE)
                                                        .addComponent(telField, GroupLayout.DEFAULT_SIZE, 119, Short.MAX_VALUE))
                                                .addGap(194, 194, 194)
                                                .addGroup(contentPaneLayout.createParallelGroup()
                                                        .addComponent(updateButton)
                                                        .addComponent(deleteButton))))
                                .addContainerGap(156, Short.MAX_VALUE))
        );
        // Vertically the search row comes first, then the 262-high table, then the name row with
        // the update button and the phone row with the delete button, each aligned on baseline.
        contentPaneLayout.setVerticalGroup(
                contentPaneLayout.createParallelGroup()
                        .addGroup(contentPaneLayout.createSequentialGroup()
                                .addGap(35, 35, 35)
                                .addGroup(contentPaneLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                                        .addComponent(queryButton)
                                        .addComponent(nameField, GroupLayout.PREFERRED_SIZE, -1, GroupLayout.PREFERRED_SIZE)
                                        .addComponent(nameLabel))
                                .addGap(28, 28, 28)
                                .addComponent(scrollPane, GroupLayout.PREFERRED_SIZE, 262, GroupLayout.PREFERRED_SIZE)
                                .addGap(34, 34, 34)
                                .addGroup(contentPaneLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                                        .addComponent(editNameLabel)
                                        .addComponent(editNameField, GroupLayout.PREFERRED_SIZE, -1, GroupLayout.PREFERRED_SIZE)
                                        .addComponent(updateButton))
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, 17, Short.MAX_VALUE)
                                .addGroup(contentPaneLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                                        .addComponent(telLabel)
                                        .addComponent(telField, GroupLayout.PREFERRED_SIZE, -1, GroupLayout.PREFERRED_SIZE)
                                        .addComponent(deleteButton))
                                .addGap(30, 30, 30))
        );
        // pack sizes the frame from the preferred sizes given in the groups above, so it has to
        // follow the layout setup.
        pack();
        // A frame built with no owner gets null here, which centres it on the screen.
        setLocationRelativeTo(getOwner());
        // JFormDesigner - End of component initialization  //GEN-END:initComponents
    }

    // JFormDesigner - Variables declaration - DO NOT MODIFY  //GEN-BEGIN:variables
    private JLabel nameLabel;
    private JTextField nameField;
    private JButton queryButton;
    private JScrollPane scrollPane;
    /**
     * The only data view; its model holds the rows that every handler reads by index.
     */
    private JTable table;
    private JLabel editNameLabel;
    private JLabel telLabel;
    /**
     * Filled by a row click and read by the update handler. These fields are separate from
     * nameField, which holds only the search text.
     */
    private JTextField editNameField;
    private JTextField telField;
    private JButton updateButton;
    private JButton deleteButton;
    // JFormDesigner - End of variables declaration  //GEN-END:variables
}
