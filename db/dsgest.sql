-- Schema that mysql.mysqlhandler's main reads (database dsgest, table iso_codici_nazionali).
CREATE DATABASE IF NOT EXISTS dsgest CHARACTER SET utf8mb4;
USE dsgest;
CREATE TABLE IF NOT EXISTS iso_codici_nazionali (
  alpha2 CHAR(2) NOT NULL PRIMARY KEY,
  alpha3 CHAR(3) NOT NULL,
  numerico CHAR(3) NOT NULL,
  nazione VARCHAR(64) NOT NULL
);
REPLACE INTO iso_codici_nazionali VALUES
  ('AT','AUT','040','Austria'),
  ('BR','BRA','076','Brasile'),
  ('CH','CHE','756','Svizzera'),
  ('DE','DEU','276','Germania'),
  ('ES','ESP','724','Spagna'),
  ('FR','FRA','250','Francia'),
  ('IT','ITA','380','Italia'),
  ('PT','PRT','620','Portogallo');
CREATE USER IF NOT EXISTS 'tabuada'@'localhost' IDENTIFIED BY 'tabuada';
CREATE USER IF NOT EXISTS 'tabuada'@'127.0.0.1' IDENTIFIED BY 'tabuada';
GRANT ALL ON dsgest.* TO 'tabuada'@'localhost';
GRANT ALL ON dsgest.* TO 'tabuada'@'127.0.0.1';
FLUSH PRIVILEGES;
