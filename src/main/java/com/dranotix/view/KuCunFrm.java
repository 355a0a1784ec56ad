/*
 * Shows the rows returned by KuCunService.getKuCunList in a table the user cannot edit. The
 * constructor builds the frame and a three-column table model. fillTableData then replaces the
 * model's rows with one row per KuCun entry. The data is loaded once, when the frame is
 * constructed.
 */
package com.dranotix.view;

import com.dranotix.model.KuCun;
import com.dranotix.service.KuCunService;

import java.awt.Container;
import java.util.ArrayList;
import java.util.Vector;

import javax.swing.GroupLayout;
import javax.swing.JFrame;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableColumnModel;

/**
 * @description: 库存信息页面
 */
public class KuCunFrm extends JFrame {
    private KuCunService kuCunService = new KuCunService();
    public KuCunFrm() {
        initComponents();
        // Must run after initComponents, which creates table and its model.
        fillTableData();
    }

    private void fillTableData() {
        DefaultTableModel model = (DefaultTableModel) this.table.getModel();//获取当前的model
        // Removes the two all-null rows the model was created with, so only loaded data remains.
        // If the list is empty, the table ends up with no rows.
        model.setRowCount(0);//设置表格行数为0，即表格中的数据变为空
        //将从数据中查出的数据显示到表格中
        ArrayList<KuCun> list = kuCunService.getKuCunList();
        for (KuCun kuCun : list) {
            // Values are added in the order id, spname, num, matching the three column headers set
            // in initComponents.
            Vector<Object> rowData = new Vector<>();//一行数据
            rowData.add(kuCun.getId());
            rowData.add(kuCun.getSpname());
            rowData.add(kuCun.getNum());
            model.addRow(rowData);//在model里添加一行数据
        }
    }

    private void initComponents() {
        this.scrollPane = new JScrollPane();
        this.table = new JTable();

        //======== this ========
        this.setTitle("\u5e93\u5b58\u8be6\u5355");
        this.setResizable(false);
        Container contentPane = this.getContentPane();

        //---- table ----
        this.table.setModel(new DefaultTableModel(
                new Object[][]{
                        {null, null, null},
                        {null, null, null},
                },
                new String[]{
                        "\u7f16\u53f7", "\u540d\u79f0", "\u6570\u91cf"
                }
        ) {
            // One flag per column, indexed by columnIndex, so it must stay as long as the header
            // array.
            boolean[] columnEditable = new boolean[]{
                    false, true, true
            };

            @Override
            public boolean isCellEditable(int rowIndex, int columnIndex) {
                return columnEditable[columnIndex];
            }
        });
        TableColumnModel cm = this.table.getColumnModel();
        cm.getColumn(0).setResizable(false);
        // A disabled JTable ignores user input, so columns 1 and 2 cannot be edited even though
        // columnEditable allows it.
        this.table.setEnabled(false);
        this.table.setToolTipText("\u4e0d\u53ef\u7f16\u8f91");
        this.scrollPane.setViewportView(this.table);

        GroupLayout contentPaneLayout = new GroupLayout(contentPane);
        contentPane.setLayout(contentPaneLayout);
        // The scroll pane has a fixed width of 667 after a left gap of 52, followed by a
        // stretchable right gap that prefers 119, giving a preferred width of 52 + 667 + 119 =
        // 838.
        contentPaneLayout.setHorizontalGroup(
                contentPaneLayout.createParallelGroup()
                        .addGroup(contentPaneLayout.createSequentialGroup()
                                .addGap(52, 52, 52)
                                .addComponent(this.scrollPane, GroupLayout.PREFERRED_SIZE, 667, GroupLayout.PREFERRED_SIZE)
                                .addContainerGap(119, Short.MAX_VALUE))
        );
        // The scroll pane keeps its preferred height, with a stretchable top gap that prefers 33
        // and a fixed bottom gap of 23.
        contentPaneLayout.setVerticalGroup(
                contentPaneLayout.createParallelGroup()
                        .addGroup(GroupLayout.Alignment.TRAILING, contentPaneLayout.createSequentialGroup()
                                .addContainerGap(33, Short.MAX_VALUE)
                                .addComponent(this.scrollPane, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                .addGap(23, 23, 23))
        );
        // pack sizes the frame from these preferred sizes before it is centred, and the earlier
        // setResizable(false) keeps that size.
        pack();
        this.setLocationRelativeTo(this.getOwner());
    }

    private JScrollPane scrollPane;
    private JTable table;
}
