/*
 * Collects one purchase-inbound entry: an entry name, a supplier picked from a combo box of
 * supplier names, and a table of product and quantity rows. The product cells use a combo-box
 * editor that holds SpInfo objects. onSubmit checks the header fields against the existing list
 * from RuKuService, then walks the table rows into RuKuDetail items, merging repeated products and
 * summing the total price. It stores everything through ruKuService.addRuKu.
 */
package com.dranotix.view.RuKu;

import com.dranotix.model.GysInfo;
import com.dranotix.model.RuKuDetail;
import com.dranotix.model.RuKuMain;
import com.dranotix.model.SpInfo;
import com.dranotix.service.GysInfoService;
import com.dranotix.service.RuKuService;
import com.dranotix.service.SpInfoService;
import com.dranotix.util.StringUtil;

import java.awt.Container;
import java.awt.event.ActionEvent;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Vector;

import javax.swing.DefaultCellEditor;
import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.LayoutStyle;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableColumn;
import javax.swing.table.TableColumnModel;

/**
 * 添加入库的窗体
 */
public class AddRuKuFrm extends JFrame {
    private GysInfoService gysInfoService;
    private SpInfoService spInfoService;

    /**
     * Used both to check that the entry name is unused and to store the new entry.
     */
    private RuKuService ruKuService;

    /**
     * initComponents runs before fillComboBox because fillComboBox adds to supplierBox and reads
     * the table's column model, both created there.
     */
    public AddRuKuFrm() {
        this.gysInfoService = new GysInfoService();
        this.spInfoService = new SpInfoService();
        this.ruKuService = new RuKuService();
        initComponents();
        fillComboBox();
    }
    /**
     * Column 0 of the table, whose cell editor fillComboBox replaces; it is kept as a field but
     * only used inside fillComboBox.
     */
    private TableColumn tableColumn;
    /**
     * 填充供应商
     */
    private void fillComboBox() {
        ArrayList<GysInfo> gysInfoByName = gysInfoService.getGysInfoByName(new GysInfo());
        for (GysInfo gysInfo : gysInfoByName) {
            supplierBox.addItem(gysInfo.getName());
        }
        //商品下拉列表
        //创建一个新的组合框
        JComboBox<SpInfo> comboBox = new JComboBox<>();
        //获取商品列表
        ArrayList<SpInfo> spInfoByName = spInfoService.getSpInfoByName(new SpInfo());
        for (SpInfo spInfo : spInfoByName) {
            comboBox.addItem(spInfo);
        }
        //设置表格的编辑器为下拉列表
        TableColumnModel columnModel = table.getColumnModel();
        tableColumn = columnModel.getColumn(0);
        // DefaultCellEditor wraps the combo box so that editing any cell in column 0 shows the
        // product list. The list is built once, so products added after the window opens do not
        // appear in it.
        tableColumn.setCellEditor(new DefaultCellEditor(comboBox));
    }
    private void onAddRow(ActionEvent e) {
        //获取表格对象
        DefaultTableModel defaultTableModel = (DefaultTableModel) table.getModel();
        // DefaultTableModel pads an empty Vector with nulls up to the column count. The new row
        // therefore has no product and no quantity, and onSubmit skips it until both are filled.
        defaultTableModel.addRow(new Vector<>());
    }
    /**
     * Validates and saves the form; each failing check shows a message and returns, leaving the
     * window open with its data.
     */
    private void onSubmit(ActionEvent e) {
        RuKuMain ruKuMain = new RuKuMain();
        //验证数据
        //验证入库名字是否为空
        ruKuMain.setRukuName(nameField.getText());
        if (StringUtil.isEmpty(ruKuMain.getRukuName())){
            JOptionPane.showMessageDialog(null,"采购入库名称不能为空");
            return;
        }
        //验证供应商
        Object selectedSupplier = supplierBox.getSelectedItem();
        // With no suppliers loaded the selected item is null. Mapping it to an empty string lets
        // the isEmpty check below reject it instead of throwing.
        ruKuMain.setGysName(selectedSupplier == null ? "" : selectedSupplier.toString());
        if (StringUtil.isEmpty(ruKuMain.getGysName())){
            JOptionPane.showMessageDialog(null,"供应商名称不能为空");
            return;
        }
        //验证数据库中是否有这个入库名字
        ArrayList<RuKuMain> ruKuList = ruKuService.getRuKuList(new RuKuMain());
        for (RuKuMain ruKu : ruKuList) {
            if (ruKu.getRukuName().equals(ruKuMain.getRukuName())){
                JOptionPane.showMessageDialog(null,"采购入库名称已存在,请输入新的名字");
                return;
            }
        }
        //验证表格中的数据
        //验证表格中是否有数据数量不正确
        //获取表格对象,拿到数据
        if (table.isEditing()){
            // A cell still being edited has not yet written its value to the model. Stopping the
            // edit commits it, so a quantity typed just before pressing submit is counted.
            table.getCellEditor().stopCellEditing();
        }
        DefaultTableModel defaultTableModel = (DefaultTableModel) table.getModel();
        int rowCount = defaultTableModel.getRowCount();
        ArrayList<RuKuDetail> rukudetailList = new ArrayList<>();
        //记录当前的总价
        BigDecimal totalPrice = BigDecimal.ZERO;
        //记录真实的商品数量
        int realRowNum = 0;
        //判断是否发现数量不是纯数字
        boolean isNum = true;
        // Rows without a product or a quantity are skipped silently. The first quantity that fails
        // StringUtil.isIntNumber stops the loop and cancels the submit. realRowNum counts usable
        // rows, not distinct products.
        for(int i = 0;i < rowCount; i ++){
            //记录是否重复添加商品
            boolean isRepeat = false;
            //获取表格当前行的商品
            SpInfo spInfoRow = (SpInfo) table.getValueAt(i,0);
            //判断商品是否存在
            if (spInfoRow == null || StringUtil.isEmpty(spInfoRow.getName())){
                //如果当前行没有选择就跳过
                continue;
            }else{
                //获取表格当前行的数量
                Object valueAt = table.getValueAt(i, 1);
                //判断是否有填写数量
                if(valueAt == null){
                    //如果当前行没有填数量就跳过
                    continue;
                }else {
                    String numText = valueAt.toString();
                    //判断是否是整数
                    if (!StringUtil.isIntNumber(numText)){
                        isNum = false;
                        break;
                    }else {
                        //转换数量
                        int num = Integer.parseInt(numText);
                        //添加入库的商品信息
                        RuKuDetail ruKuDetail = new RuKuDetail();
                        ruKuDetail.setSpName(spInfoRow.getName());
                        ruKuDetail.setNum(num);
                        ruKuDetail.setPrice(spInfoRow.getPrice());
                        //计算总价
                        totalPrice = totalPrice.add(spInfoRow.getPrice().multiply(new BigDecimal(num)));
                        //增加真实商品数量
                        realRowNum ++;
                        //把商品添加到列表中
                        //检查列表中是否有该商品,如果有,就合并数量就行了,没有就添加
                        for(int j = 0;j < rukudetailList.size(); j ++){
                            RuKuDetail listedDetail = rukudetailList.get(j);
                            if (listedDetail.getSpName().equals(ruKuDetail.getSpName())){
                                listedDetail.setNum(listedDetail.getNum() + ruKuDetail.getNum());
                                isRepeat = true;
                                break;
                            }
                        }
                        //如果没有重复添加商品,就添加到列表中
                        if (!isRepeat){
                            rukudetailList.add(ruKuDetail);
                        }
                    }
                }
            }
        }
        //判断商品数量是否是纯数字
        if (!isNum){
            JOptionPane.showMessageDialog(null,"请输入正确的商品数量");
            return;
        }
        //判断真实的商品数量是否为0,如果为0则代表没有填写商品
        if (realRowNum == 0){
            JOptionPane.showMessageDialog(null,"请添加商品");
            return;
        }
        //如果都没问题就把值设置进入库对象中
        ruKuMain.setRukudetailList(rukudetailList);
        ruKuMain.setPrice(totalPrice);
        //添加到数据库
        boolean added = ruKuService.addRuKu(ruKuMain);
        if (added){
            JOptionPane.showMessageDialog(null,"添加成功");
            // Only a successful insert closes the window; on failure the form stays filled so it
            // can be submitted again.
            dispose();
        }else {
            JOptionPane.showMessageDialog(null,"添加失败");
        }
    }

    /**
     * Creates the components, wires the add-row and submit buttons and lays them out. The table
     * starts with a single blank row, and both its columns can be edited because this model does
     * not override isCellEditable.
     */
    private void initComponents() {
        // JFormDesigner - Component initialization - DO NOT MODIFY  //GEN-BEGIN:initComponents
        nameLabel = new JLabel();
        nameField = new JTextField();
        supplierBox = new JComboBox<>();
        addRowButton = new JButton();
        submitButton = new JButton();
        supplierLabel = new JLabel();
        scrollPane = new JScrollPane();
        table = new JTable();

        //======== this ========
        setTitle("\u6dfb\u52a0\u5165\u5e93\u5355");
        Container contentPane = getContentPane();

        //---- nameLabel ----
        nameLabel.setText("\u5165\u5e93\u540d\u79f0");

        //---- addRowButton ----
        addRowButton.setText("\u6dfb\u52a0\u65b0\u884c");
        addRowButton.addActionListener(e -> onAddRow(e));

        //---- submitButton ----
        submitButton.setText("\u63d0\u4ea4\u5165\u5e93");
        submitButton.addActionListener(e -> onSubmit(e));

        //---- supplierLabel ----
        supplierLabel.setText("\u4f9b\u5e94\u5546\u9009\u62e9");

        //======== scrollPane ========
        {

            //---- table ----
            table.setModel(new DefaultTableModel(
                new Object[][] {
                    {null, null},
                },
                new String[] {
                    "\u5546\u54c1", "\u6570\u91cf"
                }
            ));
            scrollPane.setViewportView(table);
        }

        GroupLayout contentPaneLayout = new GroupLayout(contentPane);
        contentPane.setLayout(contentPaneLayout);
        contentPaneLayout.setHorizontalGroup(
            contentPaneLayout.createParallelGroup()
                .addGroup(contentPaneLayout.createSequentialGroup()
                    .addGroup(contentPaneLayout.createParallelGroup()
                        .addGroup(contentPaneLayout.createSequentialGroup()
                            .addGap(35, 35, 35)
                            .addComponent(nameLabel, GroupLayout.PREFERRED_SIZE, 78, GroupLayout.PREFERRED_SIZE)
                            .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                            .addComponent(nameField, GroupLayout.PREFERRED_SIZE, 104, GroupLayout.PREFERRED_SIZE)
                            .addGap(144, 144, 144)
                            .addComponent(supplierLabel, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                            .addGap(54, 54, 54)
                            .addComponent(supplierBox, GroupLayout.PREFERRED_SIZE, -1, GroupLayout.PREFERRED_SIZE)
                            .addGap(44, 44, 44)
                            .addComponent(addRowButton)
                            .addGap(67, 67, 67)
                            .addComponent(submitButton))
                        .addGroup(contentPaneLayout.createSequentialGroup()
                            .addGap(100, 100, 100)
                            .addComponent(scrollPane, GroupLayout.PREFERRED_SIZE, 630, GroupLayout.PREFERRED_SIZE)))
                    .addContainerGap(154, Short.MAX_VALUE))
        );
        contentPaneLayout.setVerticalGroup(
            contentPaneLayout.createParallelGroup()
                .addGroup(contentPaneLayout.createSequentialGroup()
                    .addGap(21, 21, 21)
                    .addGroup(contentPaneLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                        .addComponent(supplierBox, GroupLayout.PREFERRED_SIZE, -1, GroupLayout.PREFERRED_SIZE)
                        .addComponent(addRowButton)
                        .addComponent(submitButton)
                        .addComponent(supplierLabel)
                        .addComponent(nameField, GroupLayout.PREFERRED_SIZE, -1, GroupLayout.PREFERRED_SIZE)
                        .addComponent(nameLabel))
                    .addGap(49, 49, 49)
                    .addComponent(scrollPane, GroupLayout.PREFERRED_SIZE, 242, GroupLayout.PREFERRED_SIZE)
                    .addContainerGap(171, Short.MAX_VALUE))
        );
        // pack sets the size from the layout before setLocationRelativeTo positions the frame;
        // with no owner the frame is centred on the screen.
        pack();
        setLocationRelativeTo(getOwner());
        // JFormDesigner - End of component initialization  //GEN-END:initComponents
    }

    // JFormDesigner - Variables declaration - DO NOT MODIFY
    private JLabel nameLabel;
    private JTextField nameField;
    /**
     * Declared as a raw JComboBox; it holds supplier names as strings, which onSubmit reads
     * through toString.
     */
    private JComboBox supplierBox;
    private JButton addRowButton;
    private JButton submitButton;
    private JLabel supplierLabel;
    private JScrollPane scrollPane;
    /**
     * Column 0 holds SpInfo values set by the combo editor, and column 1 holds the quantity text
     * the user types.
     */
    private JTable table;
    // JFormDesigner - End of variables declaration  //GEN-END:variables

}
