/*
 * Exercises each service the way the windows call it, against the tests' own database: login
 * checks, then add, find, update and delete round trips for suppliers, customers and products,
 * then stock receipts. Lookups by name match on part of a name, so each test searches with a
 * fragment of the name it saved and uses onlyOne to demand a single hit. The names chosen keep
 * those hits unique across tests. Receipts are checked through their effect on stock as well as
 * through the receipt list.
 */
package com.dranotix;

import com.dranotix.model.GysInfo;
import com.dranotix.model.KhInfo;
import com.dranotix.model.KuCun;
import com.dranotix.model.RuKuDetail;
import com.dranotix.model.RuKuMain;
import com.dranotix.model.SpInfo;
import com.dranotix.service.GysInfoService;
import com.dranotix.service.KhInfoService;
import com.dranotix.service.KuCunService;
import com.dranotix.service.RuKuService;
import com.dranotix.service.SpInfoService;
import com.dranotix.service.UserService;
import org.junit.Test;

import java.math.BigDecimal;
import java.util.ArrayList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * The services as the windows call them, on the tests' own database (src/test/resources).
 */
public class ServicesTest {

    @Test
    public void loginNeedsTheRightUserAndPassword() {
        UserService userService = new UserService();
        // Password comparison is exact and case-sensitive: an extra trailing character or swapped
        // case both fail, as does an unknown user.
        assertTrue(userService.isLogin("admin", "Admin123"));
        assertFalse(userService.isLogin("admin", "Admin1234"));
        assertFalse(userService.isLogin("admin", "aDMIN123"));
        assertFalse(userService.isLogin("nobody", "Admin123"));
    }

    @Test
    public void supplierIsAddedFoundUpdatedAndDeleted() {
        GysInfoService service = new GysInfoService();
        assertTrue(service.addGysInfo(new GysInfo("绿源果业供应商", "13800000001")));
        GysInfo found = onlyOne(service.getGysInfoByName(named(new GysInfo(), "绿源果业")));
        assertEquals("13800000001", found.getTel());
        // Update keys on the id taken from the lookup, so the renamed row must come back with that
        // same id.
        assertTrue(service.updateGysInfo(new GysInfo(found.getId(), "绿源果业二店", "13900000002")));
        GysInfo updated = onlyOne(service.getGysInfoByName(named(new GysInfo(), "二店")));
        assertEquals(found.getId(), updated.getId());
        assertEquals("13900000002", updated.getTel());
        assertTrue(service.deleteGysInfo(found.getId()));
        assertEquals(0, service.getGysInfoByName(named(new GysInfo(), "绿源果业")).size());
        // Deleting an id that is already gone returns false.
        assertFalse(service.deleteGysInfo(found.getId()));
    }

    @Test
    public void customerIsAddedFoundUpdatedAndDeleted() {
        KhInfoService service = new KhInfoService();
        assertTrue(service.addKhInfo(new KhInfo("王小明客户", "13700000001")));
        KhInfo found = onlyOne(service.getKhInfoByName(named(new KhInfo(), "小明")));
        assertEquals("13700000001", found.getTel());
        assertTrue(service.updateKhInfo(new KhInfo(found.getId(), "王大明客户", "13700000002")));
        KhInfo updated = onlyOne(service.getKhInfoByName(named(new KhInfo(), "大明")));
        assertEquals(found.getId(), updated.getId());
        assertEquals("13700000002", updated.getTel());
        assertTrue(service.deleteKhInfo(found.getId()));
        // 明客户 is part of both the old and new names, so zero hits shows the row itself is gone,
        // not just renamed.
        assertEquals(0, service.getKhInfoByName(named(new KhInfo(), "明客户")).size());
    }

    @Test
    public void productIsAddedFoundUpdatedAndDeleted() {
        SpInfoService service = new SpInfoService();
        SpInfo sp = named(new SpInfo(), "测试红富士苹果");
        sp.setPrice(new BigDecimal("3.50"));
        sp.setSellPrice(new BigDecimal("5.80"));
        assertTrue(service.addSpInfo(sp));
        SpInfo found = onlyOne(service.getSpInfoByName(named(new SpInfo(), "红富士")));
        // BigDecimal equality includes scale, so the stored price must come back as 3.50, not 3.5.
        assertEquals(new BigDecimal("3.50"), found.getPrice());
        assertEquals(new BigDecimal("5.80"), found.getSellPrice());
        assertTrue(service.updateSpInfo(new SpInfo(found.getId(), "测试黄元帅苹果", new BigDecimal("4.10"), new BigDecimal("6.00"))));
        SpInfo updated = onlyOne(service.getSpInfoByName(named(new SpInfo(), "黄元帅")));
        assertEquals(new BigDecimal("6.00"), updated.getSellPrice());
        assertTrue(service.deleteSpInfo(found.getId()));
        assertEquals(0, service.getSpInfoByName(named(new SpInfo(), "测试黄元帅")).size());
    }

    @Test
    public void receiptsCreateAndAddToStockAndCanBeFoundAndRenamed() {
        RuKuService ruKuService = new RuKuService();
        // The header total is passed in, not computed; here 2.00×5 + 3.00×5 = 25.00 agrees with
        // it.
        assertTrue(ruKuService.addRuKu(receipt("入库单A-1", new BigDecimal("25.00"),
                detail("收货香蕉", "2.00", 5), detail("收货橙子", "3.00", 5))));
        assertEquals(5, stock("收货香蕉"));
        assertEquals(5, stock("收货橙子"));
        // Stock adds up per product: bananas go from 5 to 5+7 = 12 while oranges stay at 5.
        assertTrue(ruKuService.addRuKu(receipt("入库单A-2", new BigDecimal("14.00"), detail("收货香蕉", "2.00", 7))));
        assertEquals(12, stock("收货香蕉"));
        assertEquals(5, stock("收货橙子"));

        RuKuMain found = onlyOne(ruKuService.getRuKuList(receiptNamed("A-1")));
        assertEquals(new BigDecimal("25.00"), found.getPrice());
        assertEquals("绿源果业", found.getGysName());
        found.setRukuName("入库单B-1");
        // Only the name changes; the same id is then found under B-1 and no longer under A-1.
        assertTrue(ruKuService.updateRuKu(found));
        assertEquals(0, ruKuService.getRuKuList(receiptNamed("A-1")).size());
        assertEquals(found.getId(), onlyOne(ruKuService.getRuKuList(receiptNamed("B-1"))).getId());
        // 入库单 is part of both saved receipt names, B-1 and A-2.
        assertEquals(2, ruKuService.getRuKuList(receiptNamed("入库单")).size());
    }

    @Test
    public void aFailingDetailRowLeavesNoHeaderAndNoStock() {
        RuKuService ruKuService = new RuKuService();
        // A null product name on the second row makes the whole add fail, and neither the header
        // nor the first row's stock may survive, so the save must be all-or-nothing.
        RuKuDetail broken = detail("回滚葡萄", "1.00", 3);
        broken.setSpName(null);
        assertFalse(ruKuService.addRuKu(receipt("回滚入库单", BigDecimal.ONE, detail("回滚西瓜", "1.00", 3), broken)));
        assertEquals(0, ruKuService.getRuKuList(receiptNamed("回滚入库单")).size());
        assertNull(stockRow("回滚西瓜"));
    }

    private static RuKuDetail detail(String spName, String price, int num) {
        RuKuDetail detail = new RuKuDetail();
        detail.setSpName(spName);
        detail.setPrice(new BigDecimal(price));
        detail.setNum(num);
        return detail;
    }

    /**
     * Builds a receipt header with id 0, the given name and total, supplier 绿源果业 and the detail
     * rows in the order given.
     */
    private static RuKuMain receipt(String name, BigDecimal total, RuKuDetail... details) {
        ArrayList<RuKuDetail> list = new ArrayList<>();
        for (RuKuDetail detail : details) {
            list.add(detail);
        }
        return new RuKuMain(0, name, total, "绿源果业", null, list);
    }

    private static RuKuMain receiptNamed(String name) {
        RuKuMain ruKuMain = new RuKuMain();
        ruKuMain.setRukuName(name);
        return ruKuMain;
    }

    /**
     * Scans the full stock list; null means the product has no stock row at all.
     */
    private static KuCun stockRow(String spName) {
        for (KuCun kuCun : new KuCunService().getKuCunList()) {
            if (kuCun.getSpname().equals(spName)) {
                return kuCun;
            }
        }
        return null;
    }

    /**
     * Assumes the row exists; a product with no stock row throws NullPointerException here.
     */
    private static int stock(String spName) {
        return stockRow(spName).getNum();
    }

    private static GysInfo named(GysInfo gys, String name) {
        gys.setName(name);
        return gys;
    }

    private static KhInfo named(KhInfo kh, String name) {
        kh.setName(name);
        return kh;
    }

    private static SpInfo named(SpInfo sp, String name) {
        sp.setName(name);
        return sp;
    }

    /**
     * Fails the test unless the lookup gave exactly one row, and returns that row.
     */
    private static <T> T onlyOne(ArrayList<T> list) {
        assertEquals(1, list.size());
        return list.get(0);
    }
}
