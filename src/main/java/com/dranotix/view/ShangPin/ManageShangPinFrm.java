/*
 * Shows a window to list, filter, edit and delete products. The constructor fills the table from a
 * name lookup with an empty SpInfo; the query button refills it by the typed name and clears the
 * edit fields. Clicking a row copies its name and both prices into the edit fields. Update reads
 * the row's id from column 0, checks blanks, price parsing and name clashes under other ids, then
 * saves and closes the window, while delete removes the selected id and reloads the table. Every
 * handler depends on fillTable's column order: id, name, purchase price, sell price.
 */
package com.dranotix.view.ShangPin;

import com.dranotix.model.SpInfo;
import com.dranotix.service.SpInfoService;
import com.dranotix.util.StringUtil;

import java.awt.Container;
import java.awt.event.ActionEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.math.BigDecimal;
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
 * 管理商品窗体
 */
public class ManageShangPinFrm extends JFrame {
    /**
     * One service instance per window; every lookup, update and delete in it goes through this
     * one.
     */
    private SpInfoService spInfoService = new SpInfoService();

    public ManageShangPinFrm() {
        initComponents();
        // Before any query the table shows whatever the service returns for a lookup with an empty
        // SpInfo, whose name is null; delete reloads with the same lookup.
        fillTable(spInfoService.getSpInfoByName(new SpInfo()));
    }

    private void onQuery(ActionEvent e) {
        //把其他文本框置空
        editNameField.setText("");
        priceField.setText("");
        sellPriceField.setText("");
        SpInfo spInfo = new SpInfo();
        spInfo.setName(nameField.getText());
        // The filter name is passed untrimmed, as typed; how partial names match is up to the
        // service.
        ArrayList<SpInfo> spInfoList = spInfoService.getSpInfoByName(spInfo);
        fillTable(spInfoList);
        // The table is already empty when this shows, so no rows from the previous query remain.
        if (spInfoList.size() == 0) {
            JOptionPane.showMessageDialog(null, "没有查询到商品信息");
        }
    }

    private void tableMouseClicked(MouseEvent e) {
        // getSelectedRow returns -1 when the click leaves no row selected, and the fields are then
        // left unchanged.
        int row = table.getSelectedRow();
        if (row == -1) {
            return;
        }
        DefaultTableModel dtm = (DefaultTableModel) table.getModel();
        //填充文本框
        editNameField.setText((String) dtm.getValueAt(row, 1));
        // toString is used instead of a cast because the cell holds the BigDecimal from fillTable,
        // or a String once edited in the table; a BigDecimal keeps its scale, so 12.50 shows as
        // "12.50".
        priceField.setText(dtm.getValueAt(row, 2).toString());
        sellPriceField.setText(dtm.getValueAt(row, 3).toString());
    }

    /**
     * Saves edits to the selected product: it checks the selection, then blank fields, then price
     * format, then name clashes, and each failed check shows a message and returns before the
     * service is called.
     */
    private void onUpdate(ActionEvent e) {
        //判断有没有选中要修改的商品
        int row = table.getSelectedRow();
        if (row == -1) {
            JOptionPane.showMessageDialog(null, "请选择要修改的商品");
            return;
        }
        String name = editNameField.getText();
        String price = priceField.getText();
        String sellPrice = sellPriceField.getText();
        // isEmpty trims, so fields holding only spaces are refused, although the name is stored
        // untrimmed.
        if (StringUtil.isEmpty(name) || StringUtil.isEmpty(price) || StringUtil.isEmpty(sellPrice)) {
            JOptionPane.showMessageDialog(null, "商品名称,进价,售价都不能为空");
            return;
        }
        DefaultTableModel dtm = (DefaultTableModel) table.getModel();
        // The unboxing cast relies on column 0 holding the Integer added by fillTable; the model
        // keeps that column read-only so editing cannot replace it with a String.
        int chooseId = (int) dtm.getValueAt(row, 0);
        SpInfo spInfo;
        try {
            // Prices are trimmed before parsing: " 8.5 " becomes 8.5, while "8.5x" throws and
            // shows the message. Negative values parse and are accepted.
            spInfo = new SpInfo(chooseId, name, new BigDecimal(price.trim()), new BigDecimal(sellPrice.trim()));
        } catch (NumberFormatException ex) {
            JOptionPane.showMessageDialog(null, "价格必须是数字");
            return;
        }
        //判断是否有别的商品叫这个名字
        for (SpInfo sp : spInfoService.getSpInfoByName(spInfo)) {
            // A clash needs an exact, case-sensitive name under a different id, so keeping a
            // product's own name, or only changing its prices, passes.
            if (sp.getName().equals(name) && sp.getId() != chooseId) {
                JOptionPane.showMessageDialog(null, "商品名字已存在,请勿重复");
                return;
            }
        }
        // Name and both prices are sent together, so the stored row is overwritten with all three
        // edit fields, not just the changed one.
        Boolean update = spInfoService.updateSpInfo(spInfo);
        if (update) {
            JOptionPane.showMessageDialog(null, "修改成功");
            // On success the window closes instead of refreshing, unlike delete, which keeps it
            // open and reloads the table.
            dispose();
        } else {
            JOptionPane.showMessageDialog(null, "修改失败");
        }
    }

    /**
     * Deletes the selected product by the id in column 0, with no confirmation step between the
     * click and the service call.
     */
    private void onDelete(ActionEvent e) {
        int row = table.getSelectedRow();
        if (row == -1) {
            JOptionPane.showMessageDialog(null, "请选择要删除的商品");
            return;
        }
        DefaultTableModel dtm = (DefaultTableModel) table.getModel();
        int chooseId = (int) dtm.getValueAt(row, 0);
        Boolean deleted = spInfoService.deleteSpInfo(chooseId);
        if (deleted) {
            JOptionPane.showMessageDialog(null, "删除成功");
            // Reloads with the empty-name lookup, so the typed filter is no longer applied, and
            // the edit fields keep the values copied from the deleted row.
            fillTable(spInfoService.getSpInfoByName(new SpInfo()));
        } else {
            JOptionPane.showMessageDialog(null, "删除失败");
        }
    }

    /**
     * Replaces all rows with id, name, purchase price and sell price, in that column order.
     */
    private void fillTable(ArrayList<SpInfo> spInfoList) {
        DefaultTableModel model = (DefaultTableModel) table.getModel();
        // Emptying the model first makes each call show exactly the given list; an empty list
        // leaves no rows.
        model.setRowCount(0);
        for (SpInfo spInfo : spInfoList) {
            Vector<Object> rowData = new Vector<>();
            rowData.add(spInfo.getId());
            rowData.add(spInfo.getName());
            rowData.add(spInfo.getPrice());
            rowData.add(spInfo.getSellPrice());
            model.addRow(rowData);
        }
    }

    /**
     * Creates the widgets, wires the three buttons and table clicks to the handlers and lays them
     * out; it must run before fillTable, which casts the table's model to the DefaultTableModel
     * set here.
     */
    private void initComponents() {
        nameLabel = new JLabel();
        nameField = new JTextField();
        queryButton = new JButton();
        scrollPane = new JScrollPane();
        table = new JTable();
        editNameLabel = new JLabel();
        editNameField = new JTextField();
        priceLabel = new JLabel();
        priceField = new JTextField();
        sellPriceLabel = new JLabel();
        sellPriceField = new JTextField();
        updateButton = new JButton();
        deleteButton = new JButton();

        //======== this ========
        setTitle("\u7ba1\u7406\u5546\u54c1");
        Container contentPane = getContentPane();

        //---- nameLabel ----
        nameLabel.setText("\u5546\u54c1\u540d\u5b57");

        //---- queryButton ----
        queryButton.setText("\u67e5\u8be2");
        // Button listeners run on the Swing event thread, so the window does not respond until
        // each service call returns.
        queryButton.addActionListener(e -> onQuery(e));

        //======== scrollPane ========
        {

            //---- table ----
            table.setModel(new DefaultTableModel(
                new Object[][] {
                },
                new String[] {
                    "\u7f16\u53f7", "\u540d\u5b57", "\u8fdb\u4ef7", "\u552e\u4ef7"
                }
            ) {
                // The id column is read back as an Integer, so it is not edited in the table.
                @Override
                public boolean isCellEditable(int rowIndex, int columnIndex) {
                    return columnIndex != 0;
                }
            });
            // mouseClicked fires after the press has changed the selection, so tableMouseClicked
            // reads the row just clicked.
            table.addMouseListener(new MouseAdapter() {
                @Override
                public void mouseClicked(MouseEvent e) {
                    tableMouseClicked(e);
                }
            });
            scrollPane.setViewportView(table);
        }

        //---- editNameLabel ----
        editNameLabel.setText("\u5546\u54c1\u540d\u5b57");

        //---- priceLabel ----
        priceLabel.setText("\u8fdb\u4ef7");

        //---- sellPriceLabel ----
        sellPriceLabel.setText("\u552e\u4ef7");

        //---- updateButton ----
        updateButton.setText("\u4fee\u6539");
        updateButton.addActionListener(e -> onUpdate(e));

        //---- deleteButton ----
        deleteButton.setText("\u5220\u9664");
        deleteButton.addActionListener(e -> onDelete(e));

        GroupLayout contentPaneLayout = new GroupLayout(contentPane);
        contentPane.setLayout(contentPaneLayout);
        // Below the 600-wide table, the edit area has a label column, a field column whose
        // non-resizable group gives all three fields one common width of at least 146, and the
        // update and delete buttons stacked in one column 156 further right.
        contentPaneLayout.setHorizontalGroup(
            contentPaneLayout.createParallelGroup()
                .addGroup(contentPaneLayout.createSequentialGroup()
                    .addGap(41, 41, 41)
                    .addGroup(contentPaneLayout.createParallelGroup()
                        .addGroup(contentPaneLayout.createSequentialGroup()
                            .addComponent(nameLabel, GroupLayout.PREFERRED_SIZE, 91, GroupLayout.PREFERRED_SIZE)
                            .addGap(41, 41, 41)
                            .addComponent(nameField, GroupLayout.PREFERRED_SIZE, 162, GroupLayout.PREFERRED_SIZE)
                            .addGap(185, 185, 185)
                            .addComponent(queryButton))
                        .addComponent(scrollPane, GroupLayout.PREFERRED_SIZE, 600, GroupLayout.PREFERRED_SIZE)
                        .addGroup(contentPaneLayout.createSequentialGroup()
                            .addGroup(contentPaneLayout.createParallelGroup()
                                .addComponent(editNameLabel, GroupLayout.PREFERRED_SIZE, 109, GroupLayout.PREFERRED_SIZE)
                                .addComponent(priceLabel)
                                .addComponent(sellPriceLabel))
                            .addGap(35, 35, 35)
                            .addGroup(contentPaneLayout.createParallelGroup(GroupLayout.Alignment.LEADING, false)
                                .addComponent(editNameField, GroupLayout.DEFAULT_SIZE, 146, Short.MAX_VALUE)
                                .addComponent(priceField, GroupLayout.DEFAULT_SIZE, 146, Short.MAX_VALUE)
                                .addComponent(sellPriceField, GroupLayout.DEFAULT_SIZE, 146, Short.MAX_VALUE))
                            .addGap(156, 156, 156)
                            .addGroup(contentPaneLayout.createParallelGroup()
                                .addComponent(updateButton)
                                .addComponent(deleteButton))))
                    .addContainerGap(60, Short.MAX_VALUE))
        );
        // Update lines up with the name row and delete with the purchase-price row; only the gap
        // above the edit rows grows, so extra height goes between the table and the edit area.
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
                    .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, 40, Short.MAX_VALUE)
                    .addGroup(contentPaneLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                        .addComponent(editNameLabel)
                        .addComponent(editNameField, GroupLayout.PREFERRED_SIZE, -1, GroupLayout.PREFERRED_SIZE)
                        .addComponent(updateButton))
                    .addGap(25, 25, 25)
                    .addGroup(contentPaneLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                        .addComponent(priceLabel)
                        .addComponent(priceField, GroupLayout.PREFERRED_SIZE, -1, GroupLayout.PREFERRED_SIZE)
                        .addComponent(deleteButton))
                    .addGap(25, 25, 25)
                    .addGroup(contentPaneLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                        .addComponent(sellPriceLabel)
                        .addComponent(sellPriceField, GroupLayout.PREFERRED_SIZE, -1, GroupLayout.PREFERRED_SIZE))
                    .addGap(40, 40, 40))
        );
        // pack sets the size before centring, since the location depends on it; with no owner the
        // window is centred on the screen.
        pack();
        setLocationRelativeTo(getOwner());
    }

    /**
     * Every component field is assigned in initComponents and stays null until the constructor has
     * called it.
     */
    private JLabel nameLabel;
    private JTextField nameField;
    private JButton queryButton;
    private JScrollPane scrollPane;
    private JTable table;
    private JLabel editNameLabel;
    private JTextField editNameField;
    private JLabel priceLabel;
    private JTextField priceField;
    private JLabel sellPriceLabel;
    private JTextField sellPriceField;
    private JButton updateButton;
    private JButton deleteButton;
}
