#!/usr/bin/env bash
# Installs (when missing) and starts MariaDB, then creates the database, its user and the tables.
# Safe to run twice: it creates only what is missing and never drops the user's data.
#   bash db/setup.sh            the program's database (settings: src/main/resources/db.properties)
#   bash db/setup.sh --fresh-test   also makes the tests' database anew (src/test/resources/db.properties)
set -euo pipefail
cd "$(dirname "$0")/.."
if ! dpkg-query -W -f '${Status}' mariadb-server 2>/dev/null | grep -q "ok installed"; then
  export DEBIAN_FRONTEND=noninteractive
  apt-get update
  apt-get install -y mariadb-server
fi
if ! mariadb-admin ping --silent >/dev/null 2>&1; then
  service mariadb start
fi
# Reads one key of a db.properties file.
prop() { sed -n "s/^$2=//p" "$1" | tr -d '\r'; }
# Creates the database named in the settings file and its user, then loads the schema.
load() {
  local url user password db
  url=$(prop "$1" url); user=$(prop "$1" user); password=$(prop "$1" password)
  db=${url##*/}; db=${db%%\?*}
  if [ "${2:-}" = fresh ]; then mariadb -e "DROP DATABASE IF EXISTS \`$db\`"; fi
  mariadb <<SQL
CREATE DATABASE IF NOT EXISTS \`$db\` DEFAULT CHARACTER SET utf8mb4 COLLATE utf8mb4_unicode_ci;
CREATE USER IF NOT EXISTS '$user'@'localhost' IDENTIFIED BY '$password';
CREATE USER IF NOT EXISTS '$user'@'127.0.0.1' IDENTIFIED BY '$password';
GRANT ALL PRIVILEGES ON \`$db\`.* TO '$user'@'localhost';
GRANT ALL PRIVILEGES ON \`$db\`.* TO '$user'@'127.0.0.1';
SQL
  mariadb "$db" < db/schema.sql
}
load src/main/resources/db.properties
if [ "${1:-}" = --fresh-test ]; then load src/test/resources/db.properties fresh; fi
echo "database ready"
