-- Tables as the DAOs' SQL reads and writes them. Safe to load again: nothing is dropped.
CREATE TABLE IF NOT EXISTS user (
    id       INT AUTO_INCREMENT PRIMARY KEY,
    username VARCHAR(50)  NOT NULL UNIQUE,
    password VARCHAR(100) COLLATE utf8mb4_bin NOT NULL
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS gysinfo (
    id   INT AUTO_INCREMENT PRIMARY KEY,
    name VARCHAR(100) NOT NULL,
    tel  VARCHAR(20)  NOT NULL
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS khinfo (
    id   INT AUTO_INCREMENT PRIMARY KEY,
    name VARCHAR(100) NOT NULL,
    tel  VARCHAR(20)  NOT NULL
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS spinfo (
    id         INT AUTO_INCREMENT PRIMARY KEY,
    name       VARCHAR(100)   NOT NULL,
    price      DECIMAL(10, 2) NOT NULL,
    sell_price DECIMAL(10, 2) NOT NULL
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS kucun (
    id     INT AUTO_INCREMENT PRIMARY KEY,
    spname VARCHAR(100) NOT NULL,
    num    INT          NOT NULL
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS ruku_main (
    id        INT AUTO_INCREMENT PRIMARY KEY,
    ruku_name VARCHAR(100)   NOT NULL,
    price     DECIMAL(12, 2) NOT NULL,
    gys_name  VARCHAR(100)   NOT NULL,
    rk_date   DATETIME       NOT NULL
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS ruku_detail (
    id      INT AUTO_INCREMENT PRIMARY KEY,
    ruku_id INT            NOT NULL,
    sp_name VARCHAR(100)   NOT NULL,
    price   DECIMAL(10, 2) NOT NULL,
    num     INT            NOT NULL
) DEFAULT CHARSET = utf8mb4;

-- The account to log in with (see README).
INSERT IGNORE INTO user (username, password) VALUES ('admin', 'Admin123');
