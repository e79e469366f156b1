-- Run once after Hibernate created the schema (config.ini: hibernate.hbm2ddl.import_files). First the users
-- the server cannot start or be logged into without. ORS is the super user that the server's own jobs run as
-- (DefaultSuperUserJobFactory); admin is a first user to log in with (known to the user check, configuration/users.properties);
-- portal is the user the marketing portal servlets run as (plugin.xml: runAs).
INSERT INTO BSI_USER (DTYPE, USER_NR, USERNAME, IS_ACCOUNT_LOCKED, IS_ACTIVE, CASE_NOTIFICATION_RULE_UID, CTI_SERVICE_UID, DEFAULT_PARTITION_UID, GROUPWARE_INTERFACE_UID, IS_SEND_COMPLETE_HISTORY, TICKET_NOTIFICATION_RULE_UID, VERSION_ID, IS_WILDCARD_SEARCH) VALUES (0, 1, 'ORS', 0, 1, 0, 0, 71064, 0, 0, 0, 0, 0);
INSERT INTO BSI_USER (DTYPE, USER_NR, USERNAME, IS_ACCOUNT_LOCKED, IS_ACTIVE, CASE_NOTIFICATION_RULE_UID, CTI_SERVICE_UID, DEFAULT_PARTITION_UID, GROUPWARE_INTERFACE_UID, IS_SEND_COMPLETE_HISTORY, TICKET_NOTIFICATION_RULE_UID, VERSION_ID, IS_WILDCARD_SEARCH) VALUES (0, 2, 'admin', 0, 1, 0, 0, 71064, 0, 0, 0, 0, 0);
INSERT INTO BSI_USER (DTYPE, USER_NR, USERNAME, IS_ACCOUNT_LOCKED, IS_ACTIVE, CASE_NOTIFICATION_RULE_UID, CTI_SERVICE_UID, DEFAULT_PARTITION_UID, GROUPWARE_INTERFACE_UID, IS_SEND_COMPLETE_HISTORY, TICKET_NOTIFICATION_RULE_UID, VERSION_ID, IS_WILDCARD_SEARCH) VALUES (0, 3, 'portal', 0, 1, 0, 0, 71064, 0, 0, 0, 0, 0);

INSERT INTO BSI_PERSON (DTYPE, PERSON_NR, IS_ACTIVE, IS_ANONYMOUS, CIVIL_STATUS_UID, FUNCTION_LEVEL_UID, FUNCTION_TYPE_UID, IS_INTERN, LANGUAGE_UID, IS_MAILING_DISABLED, NATIONALITY_COUNTRY_UID, IS_NO_PERSON, PARTITION_UID, PREFERRED_CHANNEL_UID, SALUTATION_UID, VERSION_ID, LAST_NAME, DISPLAY_NAME) VALUES (0, 1, 1, 0, 0, 0, 0, 1, 0, 0, 0, 0, 71064, 0, 0, 0, 'ORS', 'ORS');
INSERT INTO BSI_PERSON (DTYPE, PERSON_NR, IS_ACTIVE, IS_ANONYMOUS, CIVIL_STATUS_UID, FUNCTION_LEVEL_UID, FUNCTION_TYPE_UID, IS_INTERN, LANGUAGE_UID, IS_MAILING_DISABLED, NATIONALITY_COUNTRY_UID, IS_NO_PERSON, PARTITION_UID, PREFERRED_CHANNEL_UID, SALUTATION_UID, VERSION_ID, LAST_NAME, DISPLAY_NAME) VALUES (0, 2, 1, 0, 0, 0, 0, 1, 0, 0, 0, 0, 71064, 0, 0, 0, 'admin', 'admin');
INSERT INTO BSI_PERSON (DTYPE, PERSON_NR, IS_ACTIVE, IS_ANONYMOUS, CIVIL_STATUS_UID, FUNCTION_LEVEL_UID, FUNCTION_TYPE_UID, IS_INTERN, LANGUAGE_UID, IS_MAILING_DISABLED, NATIONALITY_COUNTRY_UID, IS_NO_PERSON, PARTITION_UID, PREFERRED_CHANNEL_UID, SALUTATION_UID, VERSION_ID, LAST_NAME, DISPLAY_NAME) VALUES (0, 3, 1, 0, 0, 0, 0, 1, 0, 0, 0, 0, 71064, 0, 0, 0, 'portal', 'portal');
-- The codes a session needs to start: the master partition (PartitionCodeType) and one language in use (LanguageCodeType, value 1).
INSERT INTO BSI_UC (DTYPE, UC_UID, IS_ACTIVE, IS_BUILTIN, CODE_TYPE, PARENT_UID, PARTITION_UID, VALUE_UID, VERSION_ID, SHORTCUT, TEXT) VALUES (0, 71064, 1, 1, 71063, 0, 71064, 0, 0, 'master', 'Master');
INSERT INTO BSI_UC (DTYPE, UC_UID, IS_ACTIVE, IS_BUILTIN, CODE_TYPE, PARENT_UID, PARTITION_UID, VALUE_UID, VERSION_ID, SHORTCUT, TEXT, VALUE_DECIMAL) VALUES (0, 555861326, 1, 1, 71099, 0, 71064, 0, 0, 'en', 'English', 1);
-- admin's role (RoleCodeType) and what it may do: the cities (create, read, change, delete), at level 100 (all).
INSERT INTO BSI_UC (DTYPE, UC_UID, IS_ACTIVE, IS_BUILTIN, CODE_TYPE, PARENT_UID, PARTITION_UID, VALUE_UID, VERSION_ID, SHORTCUT, TEXT) VALUES (0, 900001, 1, 0, 81726, 0, 71064, 0, 0, 'admin', 'Administrator');
INSERT INTO BSI_USER_ROLE (DTYPE, USER_NR, ROLE_UID, PARTITION_UID, VERSION_ID) VALUES (0, 2, 900001, 71064, 0);
INSERT INTO BSI_UC_ROLE_PERMISSION (DTYPE, ROLE_UID, PERMISSION_NAME, PERMISSION_LEVEL, VERSION_ID) VALUES (0, 900001, 'CreateCityPermission', 100, 0);
INSERT INTO BSI_UC_ROLE_PERMISSION (DTYPE, ROLE_UID, PERMISSION_NAME, PERMISSION_LEVEL, VERSION_ID) VALUES (0, 900001, 'ReadCityPermission', 100, 0);
INSERT INTO BSI_UC_ROLE_PERMISSION (DTYPE, ROLE_UID, PERMISSION_NAME, PERMISSION_LEVEL, VERSION_ID) VALUES (0, 900001, 'UpdateCityPermission', 100, 0);
INSERT INTO BSI_UC_ROLE_PERMISSION (DTYPE, ROLE_UID, PERMISSION_NAME, PERMISSION_LEVEL, VERSION_ID) VALUES (0, 900001, 'DeleteCityPermission', 100, 0);
-- The one-row table that INSERT ... SELECT ... FROM BSI_DUAL statements (e.g. PersonBaseService.addPersonToPartition) select
-- from; empty, they insert nothing. The person numbers (PersonBaseService.getNewPersonNo).
INSERT INTO BSI_DUAL (DTYPE, DUMMY) VALUES (0, 0);
CREATE SEQUENCE BSI_PERSON_NO_SEQ START WITH 1;
-- admin may also create codes (the company and business type code jobs), persons and companies, and read them ...
INSERT INTO BSI_UC_ROLE_PERMISSION (DTYPE, ROLE_UID, PERMISSION_NAME, PERMISSION_LEVEL, VERSION_ID) VALUES (0, 900001, 'CreateCodePermission', 100, 0);
INSERT INTO BSI_UC_ROLE_PERMISSION (DTYPE, ROLE_UID, PERMISSION_NAME, PERMISSION_LEVEL, VERSION_ID) VALUES (0, 900001, 'CreatePersonPermission', 100, 0);
INSERT INTO BSI_UC_ROLE_PERMISSION (DTYPE, ROLE_UID, PERMISSION_NAME, PERMISSION_LEVEL, VERSION_ID) VALUES (0, 900001, 'ReadPersonPermission', 100, 0);
INSERT INTO BSI_UC_ROLE_PERMISSION (DTYPE, ROLE_UID, PERMISSION_NAME, PERMISSION_LEVEL, VERSION_ID) VALUES (0, 900001, 'CreateCompanyPermission', 100, 0);
INSERT INTO BSI_UC_ROLE_PERMISSION (DTYPE, ROLE_UID, PERMISSION_NAME, PERMISSION_LEVEL, VERSION_ID) VALUES (0, 900001, 'ReadCompanyPermission', 100, 0);
-- The row level checks read the user's levels per partition from BSI_USER_ACL (what UserBaseService.initializeUserAcl
-- derives from the roles; the seed runs no rebuild): admin (2) in the master partition.
INSERT INTO BSI_USER_ACL (DTYPE, USER_NR, PARTITION_UID, PERMISSION_NAME, PERMISSION_LEVEL, VERSION_ID) VALUES (0, 2, 71064, 'ReadPersonPermission', 100, 0);
INSERT INTO BSI_USER_ACL (DTYPE, USER_NR, PARTITION_UID, PERMISSION_NAME, PERMISSION_LEVEL, VERSION_ID) VALUES (0, 2, 71064, 'ReadCompanyPermission', 100, 0);
-- ... tasks and businesses too (the business job reads through a row level check).
INSERT INTO BSI_UC_ROLE_PERMISSION (DTYPE, ROLE_UID, PERMISSION_NAME, PERMISSION_LEVEL, VERSION_ID) VALUES (0, 900001, 'CreateTaskPermission', 100, 0);
INSERT INTO BSI_UC_ROLE_PERMISSION (DTYPE, ROLE_UID, PERMISSION_NAME, PERMISSION_LEVEL, VERSION_ID) VALUES (0, 900001, 'ReadTaskPermission', 100, 0);
INSERT INTO BSI_UC_ROLE_PERMISSION (DTYPE, ROLE_UID, PERMISSION_NAME, PERMISSION_LEVEL, VERSION_ID) VALUES (0, 900001, 'CreateBusinessPermission', 100, 0);
INSERT INTO BSI_UC_ROLE_PERMISSION (DTYPE, ROLE_UID, PERMISSION_NAME, PERMISSION_LEVEL, VERSION_ID) VALUES (0, 900001, 'ReadBusinessPermission', 100, 0);
INSERT INTO BSI_USER_ACL (DTYPE, USER_NR, PARTITION_UID, PERMISSION_NAME, PERMISSION_LEVEL, VERSION_ID) VALUES (0, 2, 71064, 'ReadBusinessPermission', 100, 0);
-- ... and communications (contact history entries).
INSERT INTO BSI_UC_ROLE_PERMISSION (DTYPE, ROLE_UID, PERMISSION_NAME, PERMISSION_LEVEL, VERSION_ID) VALUES (0, 900001, 'CreateCommunicationPermission', 100, 0);
INSERT INTO BSI_UC_ROLE_PERMISSION (DTYPE, ROLE_UID, PERMISSION_NAME, PERMISSION_LEVEL, VERSION_ID) VALUES (0, 900001, 'ReadCommunicationPermission', 100, 0);
-- ... and campaigns.
INSERT INTO BSI_UC_ROLE_PERMISSION (DTYPE, ROLE_UID, PERMISSION_NAME, PERMISSION_LEVEL, VERSION_ID) VALUES (0, 900001, 'CreateCampaignPermission', 100, 0);
INSERT INTO BSI_UC_ROLE_PERMISSION (DTYPE, ROLE_UID, PERMISSION_NAME, PERMISSION_LEVEL, VERSION_ID) VALUES (0, 900001, 'ReadCampaignPermission', 100, 0);
-- ... and employees.
INSERT INTO BSI_UC_ROLE_PERMISSION (DTYPE, ROLE_UID, PERMISSION_NAME, PERMISSION_LEVEL, VERSION_ID) VALUES (0, 900001, 'CreateEmployeePermission', 100, 0);
INSERT INTO BSI_UC_ROLE_PERMISSION (DTYPE, ROLE_UID, PERMISSION_NAME, PERMISSION_LEVEL, VERSION_ID) VALUES (0, 900001, 'ReadEmployeePermission', 100, 0);
INSERT INTO BSI_USER_ACL (DTYPE, USER_NR, PARTITION_UID, PERMISSION_NAME, PERMISSION_LEVEL, VERSION_ID) VALUES (0, 2, 71064, 'ReadEmployeePermission', 100, 0);
-- ... and users (the user administration job; ReadUserPermission reaches BSI_USER_ACL only through initializeUserAcl).
INSERT INTO BSI_UC_ROLE_PERMISSION (DTYPE, ROLE_UID, PERMISSION_NAME, PERMISSION_LEVEL, VERSION_ID) VALUES (0, 900001, 'CreateExternalUserPermission', 100, 0);
INSERT INTO BSI_UC_ROLE_PERMISSION (DTYPE, ROLE_UID, PERMISSION_NAME, PERMISSION_LEVEL, VERSION_ID) VALUES (0, 900001, 'ReadUserPermission', 100, 0);
INSERT INTO BSI_USER_ACL (DTYPE, USER_NR, PARTITION_UID, PERMISSION_NAME, PERMISSION_LEVEL, VERSION_ID) VALUES (0, 2, 71064, 'CreateExternalUserPermission', 100, 0);
-- ... and tickets (read through their business's row level check); the ticket numbers.
INSERT INTO BSI_UC_ROLE_PERMISSION (DTYPE, ROLE_UID, PERMISSION_NAME, PERMISSION_LEVEL, VERSION_ID) VALUES (0, 900001, 'CreateTicketPermission', 100, 0);
INSERT INTO BSI_UC_ROLE_PERMISSION (DTYPE, ROLE_UID, PERMISSION_NAME, PERMISSION_LEVEL, VERSION_ID) VALUES (0, 900001, 'ReadTicketPermission', 100, 0);
INSERT INTO BSI_USER_ACL (DTYPE, USER_NR, PARTITION_UID, PERMISSION_NAME, PERMISSION_LEVEL, VERSION_ID) VALUES (0, 2, 71064, 'ReadTicketPermission', 100, 0);
CREATE SEQUENCE BSI_TICKET_NO_SEQ START WITH 1;
-- ... and person relations.
INSERT INTO BSI_UC_ROLE_PERMISSION (DTYPE, ROLE_UID, PERMISSION_NAME, PERMISSION_LEVEL, VERSION_ID) VALUES (0, 900001, 'CreateRelationPermission', 100, 0);
INSERT INTO BSI_UC_ROLE_PERMISSION (DTYPE, ROLE_UID, PERMISSION_NAME, PERMISSION_LEVEL, VERSION_ID) VALUES (0, 900001, 'ReadRelationPermission', 100, 0);
INSERT INTO BSI_USER_ACL (DTYPE, USER_NR, PARTITION_UID, PERMISSION_NAME, PERMISSION_LEVEL, VERSION_ID) VALUES (0, 2, 71064, 'ReadRelationPermission', 100, 0);
-- Row level reads of partitioned items (tasks, businesses) also need the user in the item's partition: admin in master.
INSERT INTO BSI_USER_PARTITION (DTYPE, USER_NR, PARTITION_UID, VERSION_ID) VALUES (0, 2, 71064, 0);
-- The database functions the queries call (com.drasavo.crm.db.*StoredProcedure), as Java functions of H2.
CREATE ALIAS bsiadm_addColumn FOR "com.drasavo.crm.db.AdminStoredProcedure.addColumn";
CREATE ALIAS bsiadm_addColumnIndex FOR "com.drasavo.crm.db.AdminStoredProcedure.addColumnIndex";
CREATE ALIAS bsiadm_dropColumn FOR "com.drasavo.crm.db.AdminStoredProcedure.dropColumn";
CREATE ALIAS bsiadm_existsColumn FOR "com.drasavo.crm.db.AdminStoredProcedure.existsColumn";
CREATE ALIAS bsiadm_isValidColumnName FOR "com.drasavo.crm.db.AdminStoredProcedure.isValidColumnName";
CREATE ALIAS bsiadm_getStopListWords FOR "com.drasavo.crm.db.AdminStoredProcedure.getStopListWords";
CREATE ALIAS bsiadm_stats FOR "com.drasavo.crm.db.AdminStoredProcedure.stats";
CREATE ALIAS bsiutl_ucText FOR "com.drasavo.crm.db.UtilityStoredProcedure.ucText";
CREATE ALIAS bsiutl_ucActive FOR "com.drasavo.crm.db.UtilityStoredProcedure.ucActive";
CREATE ALIAS bsiutl_innerSelect FOR "com.drasavo.crm.db.UtilityStoredProcedure.innerSelect";
CREATE ALIAS bsiutl_toBsiKey FOR "com.drasavo.crm.db.UtilityStoredProcedure.toBsiKey";
CREATE ALIAS bsiutl_toExtKey FOR "com.drasavo.crm.db.UtilityStoredProcedure.toExtKey";
CREATE ALIAS bsiutl_lookupCity FOR "com.drasavo.crm.db.UtilityStoredProcedure.lookupCity";
CREATE ALIAS bsiutl_lookupCityMapping FOR "com.drasavo.crm.db.UtilityStoredProcedure.lookupCityMapping";
CREATE ALIAS bsiutl_isValidDate FOR "com.drasavo.crm.db.UtilityStoredProcedure.isValidDate";
CREATE ALIAS bsiutl_isValidDouble FOR "com.drasavo.crm.db.UtilityStoredProcedure.isValidDouble";
CREATE ALIAS bsiutl_isValidNumber FOR "com.drasavo.crm.db.UtilityStoredProcedure.isValidNumber";
CREATE ALIAS bsiutl_getBirthDateInRange FOR "com.drasavo.crm.db.UtilityStoredProcedure.getBirthDateInRange";
CREATE ALIAS bsiutl_teamMemberOf FOR "com.drasavo.crm.db.UtilityStoredProcedure.teamMemberOf";
