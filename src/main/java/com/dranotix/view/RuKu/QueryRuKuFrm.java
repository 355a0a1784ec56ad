/*
 * Shows a window that lists stock-in orders in a table, filters them by the name typed at the top,
 * and renames the selected order. The constructor fills the table from a service query with an
 * empty RuKuMain. Clicking a row copies its name into the edit field, and the rename button reads
 * the id from column 0 of the selected row, rejects a blank name or one used by a different id in
 * the service's results, then updates and reloads the table. fillTable writes every row, so the
 * column positions the handlers read follow its order.
 */
package com.dranotix.view.RuKu;

import com.dranotix.model.RuKuMain;
import com.dranotix.service.RuKuService;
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
 * 查询采购入库单的窗体
 */
public class QueryRuKuFrm extends JFrame {
    /**
     * Each window creates its own service instance, and every query and update in it goes through
     * this one.
     */
    private RuKuService ruKuService = new RuKuService();

    public QueryRuKuFrm() {
        initComponents();
        // Before any query the table shows whatever the service returns for an empty RuKuMain
        // filter; the same filter is used again after a rename.
        fillTable(ruKuService.getRuKuList(new RuKuMain()));
    }

    private void onQuery(ActionEvent e) {
        // Clears a name copied from a row that the refill below is about to remove, so the edit
        // field never shows a row that is gone.
        editNameField.setText("");
        RuKuMain ruKuMain = new RuKuMain();
        // The filter text is passed as typed, untrimmed; how it matches is up to the service.
        ruKuMain.setRukuName(nameField.getText());
        ArrayList<RuKuMain> ruKuList = ruKuService.getRuKuList(ruKuMain);
        fillTable(ruKuList);
        // By the time this message shows, fillTable has already emptied the table, so an empty
        // result leaves no old rows behind.
        if (ruKuList.size() == 0) {
            JOptionPane.showMessageDialog(null, "没有查询到采购入库单");
        }
    }

    private void tableMouseClicked(MouseEvent e) {
        // A click can arrive while no row is selected, and getSelectedRow then returns -1.
        int row = table.getSelectedRow();
        if (row == -1) {
            return;
        }
        DefaultTableModel dtm = (DefaultTableModel) table.getModel();
        // Column 1 is the name column in fillTable's order; if the cell was edited in the table it
        // holds the edited String, and that text is copied.
        editNameField.setText((String) dtm.getValueAt(row, 1));
    }

    /**
     * Renames the selected order: it checks the selection, then a non-blank name, then name
     * clashes, and only then calls the service; each failed check shows a message and returns
     * before the next.
     */
    private void onUpdate(ActionEvent e) {
        int row = table.getSelectedRow();
        if (row == -1) {
            JOptionPane.showMessageDialog(null, "请选择要修改的采购入库单");
            return;
        }
        // The name comes from the edit field, not from the table cell, so any text typed in the
        // field after the row click is what gets saved.
        String name = editNameField.getText();
        if (StringUtil.isEmpty(name)) {
            JOptionPane.showMessageDialog(null, "采购入库名称不能为空");
            return;
        }
        DefaultTableModel dtm = (DefaultTableModel) table.getModel();
        // The unboxing cast relies on column 0 holding the Integer added by fillTable; the model
        // keeps that column read-only so an edit cannot turn it into a String.
        int chooseId = (int) dtm.getValueAt(row, 0);
        RuKuMain ruKuMain = new RuKuMain();
        ruKuMain.setId(chooseId);
        ruKuMain.setRukuName(name);
        //判断是否有别的入库单叫这个名字
        for (RuKuMain ruKu : ruKuService.getRuKuList(ruKuMain)) {
            // Only an exact, case-sensitive match under a different id blocks the rename, so
            // saving an order under its own current name passes the check.
            if (ruKu.getRukuName().equals(name) && ruKu.getId() != chooseId) {
                JOptionPane.showMessageDialog(null, "采购入库名称已存在,请输入新的名字");
                return;
            }
        }
        Boolean update = ruKuService.updateRuKu(ruKuMain);
        if (update) {
            JOptionPane.showMessageDialog(null, "修改成功");
            // Reloads with an empty filter rather than the typed one, so the table no longer
            // reflects the query in the filter field.
            fillTable(ruKuService.getRuKuList(new RuKuMain()));
        } else {
            JOptionPane.showMessageDialog(null, "修改失败");
        }
    }

    /**
     * Replaces all rows with id, name, total, supplier and date, in that column order.
     */
    private void fillTable(ArrayList<RuKuMain> ruKuList) {
        // Emptying the model first makes each call show exactly the given list; an empty list
        // leaves the table with no rows.
        DefaultTableModel model = (DefaultTableModel) table.getModel();
        model.setRowCount(0);
        for (RuKuMain ruKu : ruKuList) {
            Vector<Object> rowData = new Vector<>();
            rowData.add(ruKu.getId());
            rowData.add(ruKu.getRukuName());
            rowData.add(ruKu.getPrice());
            rowData.add(ruKu.getGysName());
            rowData.add(ruKu.getRkDate());
            model.addRow(rowData);
        }
    }

    /**
     * Builds the widgets, wires the buttons and table clicks to the handlers and lays them out; it
     * must run before fillTable, which casts the table's model to the DefaultTableModel set here.
     */
    private void initComponents() {
        nameLabel = new JLabel();
        nameField = new JTextField();
        queryButton = new JButton();
        scrollPane = new JScrollPane();
        table = new JTable();
        editNameLabel = new JLabel();
        editNameField = new JTextField();
        updateButton = new JButton();

        //======== this ========
        setTitle("\u67e5\u8be2\u91c7\u8d2d\u5165\u5e93\u5355");
        Container contentPane = getContentPane();

        //---- nameLabel ----
        nameLabel.setText("\u5165\u5e93\u540d\u79f0");

        //---- queryButton ----
        queryButton.setText("\u67e5\u8be2");
        // Listeners run on the Swing event thread, so the window does not respond until the
        // service call in onQuery returns.
        queryButton.addActionListener(e -> onQuery(e));

        //======== scrollPane ========
        {

            //---- table ----
            table.setModel(new DefaultTableModel(
                new Object[][] {
                },
                new String[] {
                    "\u7f16\u53f7", "\u540d\u79f0", "\u603b\u91d1\u989d", "\u4f9b\u5e94\u5546", "\u5165\u5e93\u65f6\u95f4"
                }
            ) {
                // The id column is read back as an Integer, so it is not edited in the table.
                @Override
                public boolean isCellEditable(int rowIndex, int columnIndex) {
                    return columnIndex != 0;
                }
            });
            // mouseClicked fires after the press has already changed the selection, so
            // tableMouseClicked reads the newly clicked row.
            table.addMouseListener(new MouseAdapter() {
                @Override
                public void mouseClicked(MouseEvent e) {
                    tableMouseClicked(e);
                }
            });
            scrollPane.setViewportView(table);
        }

        //---- editNameLabel ----
        editNameLabel.setText("\u5165\u5e93\u540d\u79f0");

        //---- updateButton ----
        updateButton.setText("\u4fee\u6539\u540d\u79f0");
        updateButton.addActionListener(e -> onUpdate(e));

        // The filter row, the table and the edit row share the same left gap and the same label,
        // field and spacer widths of 91, 162 and 185, so their parts line up in columns.
        GroupLayout contentPaneLayout = new GroupLayout(contentPane);
        contentPane.setLayout(contentPaneLayout);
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
                        .addComponent(scrollPane, GroupLayout.PREFERRED_SIZE, 680, GroupLayout.PREFERRED_SIZE)
                        .addGroup(contentPaneLayout.createSequentialGroup()
                            .addComponent(editNameLabel, GroupLayout.PREFERRED_SIZE, 91, GroupLayout.PREFERRED_SIZE)
                            .addGap(41, 41, 41)
                            .addComponent(editNameField, GroupLayout.PREFERRED_SIZE, 162, GroupLayout.PREFERRED_SIZE)
                            .addGap(185, 185, 185)
                            .addComponent(updateButton)))
                    .addContainerGap(41, Short.MAX_VALUE))
        );
        // Only the gap above the edit row can grow, from 40 upward, so extra window height goes
        // between the table and the edit row while the table stays 226 tall.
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
                    .addGap(40, 40, 40))
        );
        // pack must come first because centring uses the final size; a JFrame has no owner here,
        // so a null owner centres the window on the screen.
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
    private JButton updateButton;
}
