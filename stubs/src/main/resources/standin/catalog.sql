-- Stand-in for the database server's system catalog (schema SYS): views computed from H2's own
-- metadata, and stand-in tables for what H2 does not keep (the server's data types, procedure and
-- trigger texts, Java classes, replication, remote servers). Object ids are derived from names.
CREATE SCHEMA IF NOT EXISTS SYS;
-- Every user reads the catalog; only its owner writes to it.
GRANT SELECT ON SCHEMA SYS TO PUBLIC;

CREATE ALIAS IF NOT EXISTS db_name FOR 'standin.Catalog.dbName';
CREATE ALIAS IF NOT EXISTS db_id FOR 'standin.Catalog.dbId';
CREATE ALIAS IF NOT EXISTS db_property FOR 'standin.Catalog.dbProperty';
CREATE ALIAS IF NOT EXISTS connection_property FOR 'standin.Catalog.connectionProperty';
CREATE ALIAS IF NOT EXISTS property FOR 'standin.Catalog.property';
CREATE ALIAS IF NOT EXISTS next_database FOR 'standin.Catalog.nextDatabase';
CREATE ALIAS IF NOT EXISTS next_connection FOR 'standin.Catalog.nextConnection';
CREATE ALIAS IF NOT EXISTS dialect_global FOR 'standin.Catalog.global';
CREATE ALIAS IF NOT EXISTS SqlDialect FOR 'standin.Catalog.sqlDialect';
CREATE ALIAS IF NOT EXISTS WatcomSQL FOR 'standin.Catalog.sqlText';
CREATE ALIAS IF NOT EXISTS TransactSQL FOR 'standin.Catalog.sqlText';
CREATE ALIAS IF NOT EXISTS string FOR 'standin.Catalog.string';
CREATE ALIAS IF NOT EXISTS user_id DETERMINISTIC FOR 'standin.Catalog.userId';
CREATE ALIAS IF NOT EXISTS dateformat DETERMINISTIC FOR 'standin.Catalog.dateformat';
CREATE ALIAS IF NOT EXISTS SYS.CATALOG_USER_ID DETERMINISTIC FOR 'standin.Catalog.userId';
CREATE ALIAS IF NOT EXISTS SYS.CATALOG_OBJECT_ID DETERMINISTIC FOR 'standin.Catalog.objectId';

-- The server's data types; h2_type is the H2 type a column of that domain has.
CREATE TABLE IF NOT EXISTS SYS.SYSDOMAIN(domain_id SMALLINT PRIMARY KEY, domain_name VARCHAR(128),
  type_id SMALLINT, "precision" SMALLINT, h2_type VARCHAR(64));
MERGE INTO SYS.SYSDOMAIN KEY(domain_id) VALUES
  (1, 'smallint', 5, 5, 'SMALLINT'), (2, 'integer', 4, 10, 'INTEGER'), (3, 'numeric', 2, NULL, 'NUMERIC'),
  (4, 'float', 7, NULL, 'REAL'), (5, 'double', 8, NULL, 'DOUBLE PRECISION'), (6, 'date', 9, NULL, 'DATE'),
  (7, 'char', 1, NULL, 'CHARACTER'), (9, 'varchar', 12, NULL, 'CHARACTER VARYING'),
  (10, 'long varchar', -1, NULL, 'CHARACTER LARGE OBJECT'), (11, 'binary', -2, NULL, 'BINARY VARYING'),
  (12, 'long binary', -4, NULL, 'BINARY LARGE OBJECT'), (13, 'timestamp', 11, NULL, 'TIMESTAMP'),
  (14, 'time', 10, NULL, 'TIME'), (19, 'tinyint', -6, 3, 'TINYINT'), (20, 'bigint', -5, 20, 'BIGINT'),
  (24, 'bit', -7, 1, 'BOOLEAN'), (27, 'decimal', 3, NULL, 'DECFLOAT'), (28, 'java.lang.Object', NULL, NULL, 'JAVA_OBJECT');

CREATE OR REPLACE VIEW SYS.SYSINFO AS SELECT
  CAST((SELECT SETTING_VALUE FROM INFORMATION_SCHEMA.SETTINGS WHERE SETTING_NAME = 'info.PAGE_SIZE') AS INT) page_size,
  'N' encryption, 'N' blank_padding, 'N' case_sensitivity, '1252LATIN1' default_collation,
  39 database_version, NULL classes_version;

CREATE OR REPLACE VIEW SYS.SYSFILE AS SELECT
  0 file_id, DATABASE_PATH() file_name, 'SYSTEM' dbspace_name, 1 store_type;

-- Users and groups: H2's users, its roles (groups) and the owners of its schemas; a user's tables
-- are those of the schema of the user's name. H2 keeps the password's hash to itself: a user who
-- can connect shows a password of stars.
-- Names compare without regard to case, as in the server's databases; every database has the
-- users SYS, DBA, dbo and the group PUBLIC. A user's comment is kept by name, so it stays when the
-- user becomes a group (an H2 role) and back. DBA has the resource authority from the start.
CREATE SCHEMA IF NOT EXISTS DBA AUTHORIZATION DBA;
CREATE SCHEMA IF NOT EXISTS dbo AUTHORIZATION DBA;
CREATE TABLE IF NOT EXISTS SYS.CATALOG_AUTHORITY(user_name VARCHAR(128), authority VARCHAR(32),
  PRIMARY KEY(user_name, authority)) AS SELECT 'DBA', 'RESOURCE';
CREATE TABLE IF NOT EXISTS SYS.CATALOG_USER_COMMENT(user_name VARCHAR(128) PRIMARY KEY, remarks VARCHAR);
CREATE OR REPLACE VIEW SYS.SYSUSERPERM AS SELECT
  SYS.CATALOG_USER_ID(n.name) user_id, CAST(n.name AS VARCHAR_IGNORECASE) user_name,
  CASE WHEN u.USER_NAME IS NULL THEN NULL ELSE '********' END password,
  CASE WHEN EXISTS(SELECT 1 FROM SYS.CATALOG_AUTHORITY a WHERE a.user_name = n.name
    AND a.authority = 'RESOURCE') THEN 'Y' ELSE 'N' END resourceauth,
  CASE WHEN u.IS_ADMIN THEN 'Y' ELSE 'N' END dbaauth,
  'N' scheduleauth, CASE WHEN EXISTS(SELECT 1 FROM SYS.CATALOG_AUTHORITY a WHERE a.user_name = n.name
    AND a.authority = 'PUBLISH') THEN 'Y' ELSE 'N' END publishauth,
  CASE WHEN EXISTS(SELECT 1 FROM SYS.CATALOG_AUTHORITY a WHERE a.user_name = n.name
    AND a.authority LIKE 'REMOTE%DBA') THEN 'Y' ELSE 'N' END remotedbaauth,
  CASE WHEN r.ROLE_NAME IS NULL THEN 'N' ELSE 'Y' END user_group,
  (SELECT c.remarks FROM SYS.CATALOG_USER_COMMENT c WHERE c.user_name = n.name) remarks
  FROM (SELECT USER_NAME name FROM INFORMATION_SCHEMA.USERS
        UNION SELECT ROLE_NAME FROM INFORMATION_SCHEMA.ROLES
        UNION SELECT UPPER(SCHEMA_NAME) FROM INFORMATION_SCHEMA.SCHEMATA WHERE SCHEMA_NAME <> 'INFORMATION_SCHEMA') n
  LEFT JOIN INFORMATION_SCHEMA.USERS u ON u.USER_NAME = n.name
  LEFT JOIN INFORMATION_SCHEMA.ROLES r ON r.ROLE_NAME = n.name;

CREATE OR REPLACE VIEW SYS.SYSUSERPERMS AS SELECT user_id, user_name, resourceauth, dbaauth,
  scheduleauth, publishauth, remotedbaauth, user_group, remarks FROM SYS.SYSUSERPERM;

CREATE OR REPLACE VIEW SYS.SYSUSERS AS SELECT user_id uid, user_id suid, user_id,
  CASE WHEN user_group = 'Y' THEN user_id ELSE 2 END gid, user_name name FROM SYS.SYSUSERPERM;

CREATE OR REPLACE VIEW SYS.SYSGROUP AS SELECT SYS.CATALOG_USER_ID(GRANTEDROLE) group_id,
  SYS.CATALOG_USER_ID(GRANTEE) group_member FROM INFORMATION_SCHEMA.RIGHTS WHERE GRANTEDROLE IS NOT NULL;

-- The user, group and permission statements H2 has no form for (standin.Users); the ALTER and
-- REFERENCES table rights, which H2 has not, and the grant option of a table right, by table,
-- grantee and privilege.
CREATE ALIAS IF NOT EXISTS SYS.CATALOG_GRANT_CONNECT FOR 'standin.Users.grantConnect';
CREATE ALIAS IF NOT EXISTS SYS.CATALOG_REVOKE_CONNECT FOR 'standin.Users.revokeConnect';
CREATE ALIAS IF NOT EXISTS SYS.CATALOG_GRANT_GROUP FOR 'standin.Users.grantGroup';
CREATE ALIAS IF NOT EXISTS SYS.CATALOG_REVOKE_GROUP FOR 'standin.Users.revokeGroup';
CREATE ALIAS IF NOT EXISTS SYS.CATALOG_GRANT FOR 'standin.Users.grant';
CREATE ALIAS IF NOT EXISTS SYS.CATALOG_REVOKE FOR 'standin.Users.revoke';
CREATE ALIAS IF NOT EXISTS SYS.CATALOG_GRANT_OPTION FOR 'standin.Users.grantOption';
CREATE ALIAS IF NOT EXISTS SYS.CATALOG_REVOKE_OPTION FOR 'standin.Users.revokeOption';
CREATE TABLE IF NOT EXISTS SYS.CATALOG_GRANTABLE(table_id INT, grantee INT, privilege VARCHAR(16),
  PRIMARY KEY(table_id, grantee, privilege));
CREATE TABLE IF NOT EXISTS SYS.CATALOG_TABLE_RIGHT(table_id INT, grantee INT, privilege VARCHAR(16),
  PRIMARY KEY(table_id, grantee, privilege));

-- A view's view_def is its CREATE VIEW statement with its column list (H2 keeps the query alone), a
-- base table's the CHECK clause of its checks.
CREATE OR REPLACE VIEW SYS.SYSTABLE AS SELECT
  SYS.CATALOG_OBJECT_ID(t.TABLE_SCHEMA, t.TABLE_NAME) table_id, 0 file_id,
  t.ROW_COUNT_ESTIMATE "count", 0 first_page, 0 last_page, 0 primary_root,
  SYS.CATALOG_USER_ID(UPPER(t.TABLE_SCHEMA)) creator, CAST(t.TABLE_NAME AS VARCHAR_IGNORECASE) table_name,
  CASE t.TABLE_TYPE WHEN 'VIEW' THEN 'VIEW' WHEN 'GLOBAL TEMPORARY' THEN 'GBL TEMP' ELSE 'BASE' END table_type,
  COALESCE('CREATE VIEW "' || t.TABLE_SCHEMA || '"."' || t.TABLE_NAME || '" (' || (SELECT LISTAGG('"' || c.COLUMN_NAME || '"', ', ')
      WITHIN GROUP (ORDER BY c.ORDINAL_POSITION) FROM INFORMATION_SCHEMA.COLUMNS c
      WHERE c.TABLE_SCHEMA = t.TABLE_SCHEMA AND c.TABLE_NAME = t.TABLE_NAME) || ') AS ' || v.VIEW_DEFINITION,
    (SELECT 'CHECK (' || LISTAGG(c.CHECK_CLAUSE, ' AND ') || ')' FROM INFORMATION_SCHEMA.TABLE_CONSTRAINTS k
      JOIN INFORMATION_SCHEMA.CHECK_CONSTRAINTS c ON c.CONSTRAINT_SCHEMA = k.CONSTRAINT_SCHEMA
      AND c.CONSTRAINT_NAME = k.CONSTRAINT_NAME WHERE k.CONSTRAINT_TYPE = 'CHECK'
      AND k.TABLE_SCHEMA = t.TABLE_SCHEMA AND k.TABLE_NAME = t.TABLE_NAME)) view_def, t.REMARKS remarks, 'N' replicate, NULL existing_obj,
  NULL remote_location, NULL remote_objtype, NULL srvid, NULL server_type, NULL source
  FROM INFORMATION_SCHEMA.TABLES t LEFT JOIN INFORMATION_SCHEMA.VIEWS v
  ON v.TABLE_SCHEMA = t.TABLE_SCHEMA AND v.TABLE_NAME = t.TABLE_NAME
  WHERE t.TABLE_SCHEMA <> 'INFORMATION_SCHEMA' AND t.TABLE_TYPE <> 'LOCAL TEMPORARY';

CREATE OR REPLACE VIEW SYS.SYSCOLUMN AS SELECT
  SYS.CATALOG_OBJECT_ID(c.TABLE_SCHEMA, c.TABLE_NAME) table_id, c.ORDINAL_POSITION column_id,
  CASE WHEN EXISTS(SELECT 1 FROM INFORMATION_SCHEMA.TABLE_CONSTRAINTS k JOIN INFORMATION_SCHEMA.KEY_COLUMN_USAGE u
    ON u.CONSTRAINT_SCHEMA = k.CONSTRAINT_SCHEMA AND u.CONSTRAINT_NAME = k.CONSTRAINT_NAME
    WHERE k.CONSTRAINT_TYPE = 'PRIMARY KEY' AND k.TABLE_SCHEMA = c.TABLE_SCHEMA AND k.TABLE_NAME = c.TABLE_NAME
    AND u.COLUMN_NAME = c.COLUMN_NAME) THEN 'Y' ELSE 'N' END pkey,
  COALESCE((SELECT d.domain_id FROM SYS.SYSDOMAIN d WHERE d.h2_type = c.DATA_TYPE), 9) domain_id,
  CASE WHEN c.IS_NULLABLE = 'YES' THEN 'Y' ELSE 'N' END nulls,
  CAST(LEAST(COALESCE(c.CHARACTER_MAXIMUM_LENGTH, c.NUMERIC_PRECISION, 0), 2147483647) AS INT) width,
  COALESCE(c.NUMERIC_SCALE, 0) scale, 0 estimate, 0 max_identical,
  CAST(c.COLUMN_NAME AS VARCHAR_IGNORECASE) column_name,
  c.REMARKS remarks,
  CASE WHEN c.IS_IDENTITY = 'YES' THEN 'autoincrement' ELSE c.COLUMN_DEFAULT END "default",
  NULL "check", NULL user_type, NULL format_str, 'R' column_type, NULL remote_name, NULL remote_type
  FROM INFORMATION_SCHEMA.COLUMNS c WHERE c.TABLE_SCHEMA <> 'INFORMATION_SCHEMA';

-- Indexes the user made and unique constraints ('U'); primary and foreign keys keep their own.
CREATE OR REPLACE VIEW SYS.SYSINDEX AS SELECT
  SYS.CATALOG_OBJECT_ID(i.TABLE_SCHEMA, i.TABLE_NAME) table_id,
  SYS.CATALOG_OBJECT_ID(i.INDEX_SCHEMA, i.INDEX_NAME) index_id, 0 root, 0 file_id,
  CASE WHEN i.IS_GENERATED THEN 'U' WHEN i.INDEX_TYPE_NAME = 'UNIQUE INDEX' THEN 'Y' ELSE 'N' END "unique",
  SYS.CATALOG_USER_ID(UPPER(i.TABLE_SCHEMA)) creator, i.INDEX_NAME index_name, i.REMARKS remarks,
  'SA' index_type
  FROM INFORMATION_SCHEMA.INDEXES i WHERE i.TABLE_SCHEMA <> 'INFORMATION_SCHEMA'
  AND i.INDEX_TYPE_NAME <> 'PRIMARY KEY' AND (NOT i.IS_GENERATED OR EXISTS(SELECT 1
    FROM INFORMATION_SCHEMA.TABLE_CONSTRAINTS k WHERE k.CONSTRAINT_TYPE = 'UNIQUE'
    AND k.INDEX_SCHEMA = i.INDEX_SCHEMA AND k.INDEX_NAME = i.INDEX_NAME));

CREATE OR REPLACE VIEW SYS.SYSIXCOL AS SELECT
  SYS.CATALOG_OBJECT_ID(x.TABLE_SCHEMA, x.TABLE_NAME) table_id,
  SYS.CATALOG_OBJECT_ID(x.INDEX_SCHEMA, x.INDEX_NAME) index_id, x.ORDINAL_POSITION - 1 sequence,
  (SELECT c.ORDINAL_POSITION FROM INFORMATION_SCHEMA.COLUMNS c WHERE c.TABLE_SCHEMA = x.TABLE_SCHEMA
    AND c.TABLE_NAME = x.TABLE_NAME AND c.COLUMN_NAME = x.COLUMN_NAME) column_id,
  CASE WHEN x.ORDERING_SPECIFICATION = 'DESC' THEN 'D' ELSE 'A' END "order"
  FROM INFORMATION_SCHEMA.INDEX_COLUMNS x WHERE x.TABLE_SCHEMA <> 'INFORMATION_SCHEMA';

CREATE OR REPLACE VIEW SYS.SYSFOREIGNKEY AS SELECT
  SYS.CATALOG_OBJECT_ID(f.TABLE_SCHEMA, f.TABLE_NAME) foreign_table_id,
  SYS.CATALOG_OBJECT_ID(f.CONSTRAINT_SCHEMA, f.CONSTRAINT_NAME) foreign_key_id,
  SYS.CATALOG_OBJECT_ID(p.TABLE_SCHEMA, p.TABLE_NAME) primary_table_id, 0 root, 'N' check_on_commit,
  'Y' nulls, f.CONSTRAINT_NAME role, f.REMARKS remarks, SYS.CATALOG_OBJECT_ID(p.INDEX_SCHEMA, p.INDEX_NAME) primary_index_id,
  'N' fk_not_enforced
  FROM INFORMATION_SCHEMA.TABLE_CONSTRAINTS f JOIN INFORMATION_SCHEMA.REFERENTIAL_CONSTRAINTS r
  ON r.CONSTRAINT_SCHEMA = f.CONSTRAINT_SCHEMA AND r.CONSTRAINT_NAME = f.CONSTRAINT_NAME
  JOIN INFORMATION_SCHEMA.TABLE_CONSTRAINTS p
  ON p.CONSTRAINT_SCHEMA = r.UNIQUE_CONSTRAINT_SCHEMA AND p.CONSTRAINT_NAME = r.UNIQUE_CONSTRAINT_NAME;

CREATE OR REPLACE VIEW SYS.SYSFKCOL AS SELECT
  SYS.CATALOG_OBJECT_ID(f.TABLE_SCHEMA, f.TABLE_NAME) foreign_table_id,
  SYS.CATALOG_OBJECT_ID(f.CONSTRAINT_SCHEMA, f.CONSTRAINT_NAME) foreign_key_id,
  (SELECT c.ORDINAL_POSITION FROM INFORMATION_SCHEMA.COLUMNS c WHERE c.TABLE_SCHEMA = f.TABLE_SCHEMA
    AND c.TABLE_NAME = f.TABLE_NAME AND c.COLUMN_NAME = f.COLUMN_NAME) foreign_column_id,
  (SELECT c.ORDINAL_POSITION FROM INFORMATION_SCHEMA.COLUMNS c WHERE c.TABLE_SCHEMA = p.TABLE_SCHEMA
    AND c.TABLE_NAME = p.TABLE_NAME AND c.COLUMN_NAME = p.COLUMN_NAME) primary_column_id
  FROM INFORMATION_SCHEMA.KEY_COLUMN_USAGE f JOIN INFORMATION_SCHEMA.REFERENTIAL_CONSTRAINTS r
  ON r.CONSTRAINT_SCHEMA = f.CONSTRAINT_SCHEMA AND r.CONSTRAINT_NAME = f.CONSTRAINT_NAME
  JOIN INFORMATION_SCHEMA.KEY_COLUMN_USAGE p ON p.CONSTRAINT_SCHEMA = r.UNIQUE_CONSTRAINT_SCHEMA
  AND p.CONSTRAINT_NAME = r.UNIQUE_CONSTRAINT_NAME AND p.ORDINAL_POSITION = f.POSITION_IN_UNIQUE_CONSTRAINT;

-- A table's rights are H2's (its ALL is the four it has; a schema's right has no table name) and
-- those the stand-in keeps; a right with grant option is 'G'.
CREATE OR REPLACE VIEW SYS.SYSTABLEPERM AS SELECT
  r.table_id stable_id, r.grantee, 1 grantor, r.table_id ttable_id,
  CASE WHEN r.rights NOT LIKE '%SELECT%' THEN 'N' WHEN g.privileges LIKE '%SELECT%' THEN 'G' ELSE 'Y' END selectauth,
  CASE WHEN r.rights NOT LIKE '%INSERT%' THEN 'N' WHEN g.privileges LIKE '%INSERT%' THEN 'G' ELSE 'Y' END insertauth,
  CASE WHEN r.rights NOT LIKE '%DELETE%' THEN 'N' WHEN g.privileges LIKE '%DELETE%' THEN 'G' ELSE 'Y' END deleteauth,
  CASE WHEN r.rights NOT LIKE '%UPDATE%' THEN 'N' WHEN g.privileges LIKE '%UPDATE%' THEN 'G' ELSE 'Y' END updateauth,
  'N' updatecols,
  CASE WHEN r.rights NOT LIKE '%ALTER%' THEN 'N' WHEN g.privileges LIKE '%ALTER%' THEN 'G' ELSE 'Y' END alterauth,
  CASE WHEN r.rights NOT LIKE '%REFERENCES%' THEN 'N' WHEN g.privileges LIKE '%REFERENCES%' THEN 'G' ELSE 'Y' END referenceauth
  FROM (SELECT table_id, grantee, LISTAGG(rights, ',') rights FROM (
    SELECT SYS.CATALOG_OBJECT_ID(TABLE_SCHEMA, TABLE_NAME) table_id, SYS.CATALOG_USER_ID(GRANTEE) grantee,
    CASE RIGHTS WHEN 'ALL' THEN 'SELECT,INSERT,DELETE,UPDATE' ELSE RIGHTS END rights FROM INFORMATION_SCHEMA.RIGHTS WHERE LENGTH(TABLE_NAME) > 0
    UNION ALL SELECT table_id, grantee, privilege FROM SYS.CATALOG_TABLE_RIGHT) GROUP BY table_id, grantee) r
  LEFT JOIN (SELECT table_id, grantee g_id, LISTAGG(privilege, ',') privileges
    FROM SYS.CATALOG_GRANTABLE GROUP BY table_id, grantee) g
  ON g.table_id = r.table_id AND g.g_id = r.grantee;

-- A domain's check that VALUE is not null is its NOT NULL; its other check is the server's
-- CHECK(...) with @value.
CREATE OR REPLACE VIEW SYS.SYSUSERTYPE AS SELECT
  SYS.CATALOG_OBJECT_ID(DOMAIN_SCHEMA, DOMAIN_NAME) type_id, SYS.CATALOG_USER_ID(UPPER(DOMAIN_SCHEMA)) creator,
  COALESCE((SELECT d.domain_id FROM SYS.SYSDOMAIN d WHERE d.h2_type = DATA_TYPE), 9) domain_id,
  CASE WHEN EXISTS(SELECT 1 FROM INFORMATION_SCHEMA.DOMAIN_CONSTRAINTS c JOIN INFORMATION_SCHEMA.CHECK_CONSTRAINTS k
    ON k.CONSTRAINT_SCHEMA = c.CONSTRAINT_SCHEMA AND k.CONSTRAINT_NAME = c.CONSTRAINT_NAME
    WHERE c.DOMAIN_SCHEMA = t.DOMAIN_SCHEMA AND c.DOMAIN_NAME = t.DOMAIN_NAME AND k.CHECK_CLAUSE = 'VALUE IS NOT NULL')
    THEN 'N' ELSE 'Y' END nulls,
  CAST(LEAST(COALESCE(CHARACTER_MAXIMUM_LENGTH, NUMERIC_PRECISION, 0), 2147483647) AS INT) width, COALESCE(NUMERIC_SCALE, 0) scale,
  DOMAIN_NAME type_name, DOMAIN_DEFAULT "default",
  (SELECT LISTAGG('CHECK(' || REGEXP_REPLACE(k.CHECK_CLAUSE, '\bVALUE\b', '@value') || ')', ' ')
    FROM INFORMATION_SCHEMA.DOMAIN_CONSTRAINTS c JOIN INFORMATION_SCHEMA.CHECK_CONSTRAINTS k
    ON k.CONSTRAINT_SCHEMA = c.CONSTRAINT_SCHEMA AND k.CONSTRAINT_NAME = c.CONSTRAINT_NAME
    WHERE c.DOMAIN_SCHEMA = t.DOMAIN_SCHEMA AND c.DOMAIN_NAME = t.DOMAIN_NAME AND k.CHECK_CLAUSE <> 'VALUE IS NOT NULL') "check",
  NULL format_str, NULL super_type_id
  FROM INFORMATION_SCHEMA.DOMAINS t;

-- What H2 does not keep.
CREATE TABLE IF NOT EXISTS SYS.SYSPROCEDURE(proc_id INT PRIMARY KEY, creator INT, proc_name VARCHAR(128),
  proc_defn CLOB, remarks CLOB, replicate CHAR(1) DEFAULT 'N', srvid INT, source CLOB);
CREATE TABLE IF NOT EXISTS SYS.SYSPROCPARM(proc_id INT, parm_id SMALLINT, parm_type SMALLINT DEFAULT 0,
  parm_mode_in CHAR(1) DEFAULT 'Y', parm_mode_out CHAR(1) DEFAULT 'N', domain_id SMALLINT, width INT, scale SMALLINT,
  parm_name VARCHAR(128), remarks CLOB, "default" CLOB, user_type SMALLINT, PRIMARY KEY(proc_id, parm_id));
CREATE TABLE IF NOT EXISTS SYS.SYSPROCPERM(proc_id INT, grantee INT);
CREATE TABLE IF NOT EXISTS SYS.SYSTRIGGER(trigger_id INT PRIMARY KEY, table_id INT, event CHAR(1),
  trigger_time CHAR(1), trigger_order SMALLINT, foreign_table_id INT, foreign_key_id SMALLINT,
  referential_action CHAR(1), trigger_name VARCHAR(128), trigger_defn CLOB, remarks CLOB, source CLOB);
CREATE TABLE IF NOT EXISTS SYS.SYSCOLPERM(table_id INT, grantee INT, grantor INT, column_id INT,
  privilege_type SMALLINT, is_grantable CHAR(1));
CREATE TABLE IF NOT EXISTS SYS.SYSJAR(jar_id INT PRIMARY KEY, creator INT, jar_name VARCHAR(256), jar_file VARCHAR(256),
  create_time TIMESTAMP, update_time TIMESTAMP, remarks CLOB);
CREATE TABLE IF NOT EXISTS SYS.SYSJAVACLASS(class_id INT PRIMARY KEY, replaced_by INT, creator INT, jar_id INT,
  type_id SMALLINT, class_name VARCHAR(256), public CHAR(1) DEFAULT 'Y', component_id INT,
  create_time TIMESTAMP, update_time TIMESTAMP, class_descriptor BLOB, remarks CLOB);
CREATE TABLE IF NOT EXISTS SYS.SYSREMOTETYPE(type_id SMALLINT PRIMARY KEY, type_name VARCHAR(128),
  publisher_address CLOB, remarks CLOB);
CREATE TABLE IF NOT EXISTS SYS.SYSREMOTEUSER(user_id INT PRIMARY KEY, consolidate CHAR(1), type_id SMALLINT,
  address CLOB, frequency CHAR(1), send_time TIME, log_send BIGINT, time_sent TIMESTAMP, log_sent BIGINT,
  confirm_sent BIGINT, send_count INT, resend_count INT, time_received TIMESTAMP, log_received BIGINT,
  confirm_received BIGINT, receive_count INT, rereceive_count INT);
CREATE OR REPLACE VIEW SYS.SYSREMOTEUSERS AS SELECT u.user_name, r.consolidate, t.type_name, r.address,
  r.frequency, r.send_time, r.time_sent, r.time_received FROM SYS.SYSREMOTEUSER r
  JOIN SYS.SYSUSERPERM u ON u.user_id = r.user_id JOIN SYS.SYSREMOTETYPE t ON t.type_id = r.type_id;
CREATE TABLE IF NOT EXISTS SYS.SYSPUBLICATION(publication_id INT PRIMARY KEY, creator INT,
  publication_name VARCHAR(128), remarks CLOB);
CREATE TABLE IF NOT EXISTS SYS.SYSARTICLE(publication_id INT, table_id INT, where_expr CLOB, subscribe_by_expr CLOB);
CREATE TABLE IF NOT EXISTS SYS.SYSARTICLECOL(publication_id INT, table_id INT, column_id INT);
CREATE TABLE IF NOT EXISTS SYS.SYSSUBSCRIPTION(publication_id INT, user_id INT, subscribe_by VARCHAR(128),
  created BIGINT, started BIGINT);
CREATE TABLE IF NOT EXISTS SYS.SYSSERVERS(srvid INT PRIMARY KEY, srvname VARCHAR(128), srvclass VARCHAR(128),
  srvinfo VARCHAR(256), srvreadonly CHAR(1));
CREATE TABLE IF NOT EXISTS SYS.SYSEXTERNLOGINS(user_id INT, srvid INT, remote_login VARCHAR(128), remote_password VARCHAR(128));
CREATE TABLE IF NOT EXISTS SYS.SYSLOGIN(integrated_login_id VARCHAR(128) PRIMARY KEY, login_uid INT, remarks CLOB);
CREATE TABLE IF NOT EXISTS SYS.SYSOPTION(user_id INT, "option" VARCHAR(128), setting CLOB);
CREATE OR REPLACE VIEW SYS.SYSOPTIONS AS SELECT u.user_name, o."option", o.setting FROM SYS.SYSOPTION o
  JOIN SYS.SYSUSERPERM u ON u.user_id = o.user_id;
CREATE TABLE IF NOT EXISTS SYS.SYSCOLLATION(collation_id SMALLINT PRIMARY KEY, collation_label VARCHAR(128),
  collation_name VARCHAR(128), collation_order BINARY(1280));
MERGE INTO SYS.SYSCOLLATION(collation_id, collation_label, collation_name) KEY(collation_id)
  VALUES (1, '1252LATIN1', 'Code Page 1252, Windows Latin 1, Western');
CREATE TABLE IF NOT EXISTS SYS.SYSCOLLATIONMAPPINGS(collation_label VARCHAR(128), collation_name VARCHAR(128),
  cs_label VARCHAR(128), so_case_label VARCHAR(128), so_caseless_label VARCHAR(128), jdk_label VARCHAR(128));
MERGE INTO SYS.SYSCOLLATIONMAPPINGS(collation_label, collation_name) KEY(collation_label)
  VALUES ('1252LATIN1', 'Code Page 1252, Windows Latin 1, Western');

-- The statements standin.Dialect hands to standin.CatalogDDL.
CREATE ALIAS IF NOT EXISTS SYS.CATALOG_DDL FOR 'standin.CatalogDDL.execute';

-- Java classes and JARs, replication and remote servers: the statements the stand-in driver hands
-- over whole (standin.Dialect) to the stand-in's procedures, which keep the tables above.
CREATE ALIAS IF NOT EXISTS SYS.CATALOG_JAVA FOR 'standin.JavaStore.run';
CREATE ALIAS IF NOT EXISTS SYS.CATALOG_REPLICATION FOR 'standin.Replication.run';
CREATE ALIAS IF NOT EXISTS SYS.CATALOG_REMOTE_SERVER FOR 'standin.RemoteServers.run';

-- The methods of the server's Java VM that SQL calls by their full names (standin.Dialect).
CREATE ALIAS IF NOT EXISTS "sybase.sql.ASAUtils.retrieveClassDescription" FOR 'sybase.sql.ASAUtils.retrieveClassDescription';

-- The engine counters: standin.Statistics counts the statements the server starts.
SET DATABASE_EVENT_LISTENER 'standin.Statistics';
