-- Run once after Hibernate created the schema (config.ini: hibernate.hbm2ddl.import_files).
-- The tables of the entities that are database views (@DatabaseView) become those views after it (ServerDomainService.installDatabaseViews).
-- The triggers that keep the search tokens (BSI_*_TOKEN) of persons, companies, businesses, communications, tasks and
-- tickets in step with the items' texts (TokenTrigger, TriggerStoredProcedure.updateToken), first, so the rows below get theirs.
CREATE TRIGGER BSI_PERSON_TOKEN_TRG AFTER INSERT, UPDATE, DELETE ON BSI_PERSON FOR EACH ROW CALL "com.drasavo.crm.db.TokenTrigger";
CREATE TRIGGER BSI_COMPANY_TOKEN_TRG AFTER INSERT, UPDATE, DELETE ON BSI_COMPANY FOR EACH ROW CALL "com.drasavo.crm.db.TokenTrigger";
CREATE TRIGGER BSI_BUSINESS_TOKEN_TRG AFTER INSERT, UPDATE, DELETE ON BSI_BUSINESS FOR EACH ROW CALL "com.drasavo.crm.db.TokenTrigger";
CREATE TRIGGER BSI_COMMUNICATION_TOKEN_TRG AFTER INSERT, UPDATE, DELETE ON BSI_COMMUNICATION FOR EACH ROW CALL "com.drasavo.crm.db.TokenTrigger";
CREATE TRIGGER BSI_TASK_TOKEN_TRG AFTER INSERT, UPDATE, DELETE ON BSI_TASK FOR EACH ROW CALL "com.drasavo.crm.db.TokenTrigger";
CREATE TRIGGER BSI_TICKET_TOKEN_TRG AFTER INSERT, UPDATE, DELETE ON BSI_TICKET FOR EACH ROW CALL "com.drasavo.crm.db.TokenTrigger";
-- First the users
-- the server cannot start or be logged into without. ORS is the super user that the server's own jobs run as
-- (DefaultSuperUserJobFactory); admin is a first user to log in with (known to the user check, configuration/users.properties);
-- portal is the user the marketing portal servlets run as (plugin.xml: runAs).
INSERT INTO BSI_USER (DTYPE, USER_NR, USERNAME, IS_ACCOUNT_LOCKED, IS_ACTIVE, CASE_NOTIFICATION_RULE_UID, CTI_SERVICE_UID, DEFAULT_PARTITION_UID, GROUPWARE_INTERFACE_UID, IS_SEND_COMPLETE_HISTORY, TICKET_NOTIFICATION_RULE_UID, VERSION_ID, IS_WILDCARD_SEARCH) VALUES (0, 1, 'ORS', 0, 1, 0, 0, 71064, 0, 0, 0, 0, 0);
INSERT INTO BSI_USER (DTYPE, USER_NR, USERNAME, IS_ACCOUNT_LOCKED, IS_ACTIVE, CASE_NOTIFICATION_RULE_UID, CTI_SERVICE_UID, DEFAULT_PARTITION_UID, GROUPWARE_INTERFACE_UID, IS_SEND_COMPLETE_HISTORY, TICKET_NOTIFICATION_RULE_UID, VERSION_ID, IS_WILDCARD_SEARCH) VALUES (0, 2, 'admin', 0, 1, 0, 0, 71064, 0, 0, 0, 0, 0);
INSERT INTO BSI_USER (DTYPE, USER_NR, USERNAME, IS_ACCOUNT_LOCKED, IS_ACTIVE, CASE_NOTIFICATION_RULE_UID, CTI_SERVICE_UID, DEFAULT_PARTITION_UID, GROUPWARE_INTERFACE_UID, IS_SEND_COMPLETE_HISTORY, TICKET_NOTIFICATION_RULE_UID, VERSION_ID, IS_WILDCARD_SEARCH) VALUES (0, 3, 'portal', 0, 1, 0, 0, 71064, 0, 0, 0, 0, 0);

INSERT INTO BSI_PERSON (DTYPE, PERSON_NR, IS_ACTIVE, IS_ANONYMOUS, CIVIL_STATUS_UID, FUNCTION_LEVEL_UID, FUNCTION_TYPE_UID, IS_INTERN, LANGUAGE_UID, IS_MAILING_DISABLED, NATIONALITY_COUNTRY_UID, IS_NO_PERSON, PARTITION_UID, PREFERRED_CHANNEL_UID, SALUTATION_UID, VERSION_ID, LAST_NAME, DISPLAY_NAME) VALUES (0, 1, 1, 0, 0, 0, 0, 1, 0, 0, 0, 0, 71064, 0, 0, 0, 'ORS', 'ORS');
INSERT INTO BSI_PERSON (DTYPE, PERSON_NR, IS_ACTIVE, IS_ANONYMOUS, CIVIL_STATUS_UID, FUNCTION_LEVEL_UID, FUNCTION_TYPE_UID, IS_INTERN, LANGUAGE_UID, IS_MAILING_DISABLED, NATIONALITY_COUNTRY_UID, IS_NO_PERSON, PARTITION_UID, PREFERRED_CHANNEL_UID, SALUTATION_UID, VERSION_ID, LAST_NAME, DISPLAY_NAME) VALUES (0, 2, 1, 0, 0, 0, 0, 1, 0, 0, 0, 0, 71064, 0, 0, 0, 'admin', 'admin');
INSERT INTO BSI_PERSON (DTYPE, PERSON_NR, IS_ACTIVE, IS_ANONYMOUS, CIVIL_STATUS_UID, FUNCTION_LEVEL_UID, FUNCTION_TYPE_UID, IS_INTERN, LANGUAGE_UID, IS_MAILING_DISABLED, NATIONALITY_COUNTRY_UID, IS_NO_PERSON, PARTITION_UID, PREFERRED_CHANNEL_UID, SALUTATION_UID, VERSION_ID, LAST_NAME, DISPLAY_NAME) VALUES (0, 3, 1, 0, 0, 0, 0, 1, 0, 0, 0, 0, 71064, 0, 0, 0, 'portal', 'portal');
-- Their persons belong to the master partition (BSI_PERSON_PARTITION, as PersonBaseService.addPersonToPartition adds a new
-- person's), where the person reads and the advisor lists find them.
INSERT INTO BSI_PERSON_PARTITION (DTYPE, PERSON_NR, PARTITION_UID, VERSION_ID) SELECT 0, PERSON_NR, 71064, 0 FROM BSI_PERSON;
-- admin is an active employee (BSI_EMPLOYEE, the number of user and person, as EmployeeBaseService.createEmployee keys it):
-- the session takes it as its employee (AbstractCoreServerSession), without which the user is a web user.
INSERT INTO BSI_EMPLOYEE (DTYPE, EMPLOYEE_NR, IS_ACTIVE, CATEGORY_UID, OFFICE_COMPANY_NR, PARTITION_UID, SALARY_UID, VERSION_ID, WORK_PERMIT_UID) VALUES (0, 2, 1, 0, 0, 71064, 0, 0, 0);
-- An employee (and his user) stays active when his person is stored only while the person belongs to an internal
-- company (IS_INTERN) through a company-person role used for the display name (PersonBaseService.updateEmployeeAndUser,
-- isPotentialEmployee). So admin's person works for the own company, in the master partition (BSI_COMPANY_PARTITION, as
-- CompanyBaseService.addCompanyToPartition adds a new company's), in the role 'Employee' (CompanyPersonRoleCodeType,
-- code type 71073) whose BSI_UC_COMPANY_PERSON_ROLE row sets the use-for-display-name flag.
INSERT INTO BSI_COMPANY (DTYPE, COMPANY_NR, IS_ACTIVE, IS_INTERN, LANGUAGE_UID, IS_MAILING_DISABLED, PARTITION_UID, PREFERRED_CHANNEL_UID, RATING_UID, TYPE_UID, VERSION_ID, NAME1, DISPLAY_NAME) VALUES (0, 1, 1, 1, 0, 0, 71064, 0, 0, 0, 0, 'Own company', 'Own company');
INSERT INTO BSI_COMPANY_PARTITION (DTYPE, COMPANY_NR, PARTITION_UID, VERSION_ID) VALUES (0, 1, 71064, 0);
INSERT INTO BSI_UC (DTYPE, UC_UID, IS_ACTIVE, IS_BUILTIN, CODE_TYPE, PARENT_UID, PARTITION_UID, VALUE_UID, VERSION_ID, SHORTCUT, TEXT) VALUES (0, 900002, 1, 0, 71073, 0, 71064, 0, 0, 'employee', 'Employee');
INSERT INTO BSI_UC_COMPANY_PERSON_ROLE (DTYPE, COMPANY_PERSON_ROLE_UID, IS_USE_FOR_DISPLAY_NAME, VERSION_ID) VALUES (0, 900002, 1, 0);
INSERT INTO BSI_COMPANY_PERSON (DTYPE, COMPANY_NR, PERSON_NR, ROLE_UID, VERSION_ID) VALUES (0, 1, 2, 900002, 0);
-- The codes a session needs to start: the master partition (PartitionCodeType) and one language in use (LanguageCodeType, value 1),
-- with the global keys that the configuration export names them by.
INSERT INTO BSI_UC (DTYPE, UC_UID, IS_ACTIVE, IS_BUILTIN, CODE_TYPE, PARENT_UID, PARTITION_UID, VALUE_UID, VERSION_ID, SHORTCUT, TEXT, GLOBAL_KEY) VALUES (0, 71064, 1, 1, 71063, 0, 71064, 0, 0, 'master', 'Master', 'partition.master');
INSERT INTO BSI_UC (DTYPE, UC_UID, IS_ACTIVE, IS_BUILTIN, CODE_TYPE, PARENT_UID, PARTITION_UID, VALUE_UID, VERSION_ID, SHORTCUT, TEXT, VALUE_DECIMAL, GLOBAL_KEY) VALUES (0, 1303, 1, 1, 71099, 0, 71064, 0, 0, 'en', 'English', 1, 'language.en');
-- admin's role (RoleCodeType) and what it may do: every permission the server registers (DomainRegistry.registerPermission
-- in the *DomainSupport classes of com.drasavo.crm.shared, one statement a class; CustomPermission, which has no fixed name, aside), at
-- level 100 (all).
INSERT INTO BSI_UC (DTYPE, UC_UID, IS_ACTIVE, IS_BUILTIN, CODE_TYPE, PARENT_UID, PARTITION_UID, VALUE_UID, VERSION_ID, SHORTCUT, TEXT) VALUES (0, 900001, 1, 0, 81726, 0, 71064, 0, 0, 'admin', 'Administrator');
INSERT INTO BSI_USER_ROLE (DTYPE, USER_NR, ROLE_UID, PARTITION_UID, VERSION_ID) VALUES (0, 2, 900001, 71064, 0);
-- AddressDomainSupport
INSERT INTO BSI_UC_ROLE_PERMISSION (DTYPE, ROLE_UID, PERMISSION_NAME, PERMISSION_LEVEL, VERSION_ID) SELECT 0, 900001, P, 100, 0 FROM (VALUES ('CreateAddressPermission'), ('CreateCityPermission'), ('DeleteAddressPermission'), ('DeleteCityPermission'), ('ReadAddressPermission'), ('ReadCityPermission'), ('UpdateAddressPermission'), ('UpdateCityPermission'), ('UpdateMergeCityPermission')) AS T(P);
-- BankConnectionDomainSupport
INSERT INTO BSI_UC_ROLE_PERMISSION (DTYPE, ROLE_UID, PERMISSION_NAME, PERMISSION_LEVEL, VERSION_ID) SELECT 0, 900001, P, 100, 0 FROM (VALUES ('CreateBankConnectionPermission'), ('DeleteBankConnectionPermission'), ('ReadBankConnectionPermission'), ('UpdateBankConnectionPermission')) AS T(P);
-- BusinessDomainSupport
INSERT INTO BSI_UC_ROLE_PERMISSION (DTYPE, ROLE_UID, PERMISSION_NAME, PERMISSION_LEVEL, VERSION_ID) SELECT 0, 900001, P, 100, 0 FROM (VALUES ('CreateBusinessPermission'), ('DbMosBusinessPermission'), ('DeleteBusinessPermission'), ('ReadAlternativesPermission'), ('ReadBusinessPermission'), ('UpdateBusinessPermission'), ('UpdateMergeBusinessPermission'), ('UpdateMultiBusinessPermission'), ('CreateDeliveryPermission'), ('DeleteDeliveryPermission'), ('ReadDeliveryPermission'), ('UpdateDeliveryPermission'), ('ReadBusinessRolePermission'), ('UpdateBusinessRolePermission'), ('ReadCapturePlanCodePermission'), ('ReadCapturePlanPermission'), ('UpdateCapturePlanCodePermission'), ('UpdateCapturePlanPermission'), ('CreateBusinessProductPermission'), ('DeleteBusinessProductPermission'), ('ReadBusinessProductPermission'), ('UpdateBusinessProductPermission')) AS T(P);
-- PaymentDomainSupport
INSERT INTO BSI_UC_ROLE_PERMISSION (DTYPE, ROLE_UID, PERMISSION_NAME, PERMISSION_LEVEL, VERSION_ID) SELECT 0, 900001, P, 100, 0 FROM (VALUES ('CancelInvoicePermission'), ('CreateCreateInvoicePermission'), ('CreatePaymentPermission'), ('DeletePaymentPermission'), ('ReadPaymentPermission'), ('UpdateInvoiceNoPermission'), ('UpdatePaymentPermission')) AS T(P);
-- UtilityDomainSupport
INSERT INTO BSI_UC_ROLE_PERMISSION (DTYPE, ROLE_UID, PERMISSION_NAME, PERMISSION_LEVEL, VERSION_ID) SELECT 0, 900001, P, 100, 0 FROM (VALUES ('ReadSemaphorePermission'), ('DocumentMigrationDeveloperPermission'), ('ReadAllPermissionsPermission'), ('ReadPersonalOutlinePermission'), ('SetMaxOutlineRowCountUnlimitedPermission'), ('ChangeServerLogLevelPermission'), ('ExecuteAdvancedSearchPermission')) AS T(P);
-- BookmarkDomainSupport
INSERT INTO BSI_UC_ROLE_PERMISSION (DTYPE, ROLE_UID, PERMISSION_NAME, PERMISSION_LEVEL, VERSION_ID) SELECT 0, 900001, P, 100, 0 FROM (VALUES ('CreateBookmarkPermission'), ('DeleteBookmarkPermission'), ('ReadBookmarkPermission'), ('SharingBookmarkPermission'), ('UpdateBookmarkPermission')) AS T(P);
-- CategoryDomainSupport
INSERT INTO BSI_UC_ROLE_PERMISSION (DTYPE, ROLE_UID, PERMISSION_NAME, PERMISSION_LEVEL, VERSION_ID) SELECT 0, 900001, P, 100, 0 FROM (VALUES ('CreateAddToCategoryPermission'), ('CreateCategoryPermission'), ('DeleteCategoryPermission'), ('DeleteRemoveFromCategoryPermission'), ('ReadCategoryPermission'), ('SharingCategoryPermission'), ('UpdateCategoryPermission')) AS T(P);
-- JobDomainSupport
INSERT INTO BSI_UC_ROLE_PERMISSION (DTYPE, ROLE_UID, PERMISSION_NAME, PERMISSION_LEVEL, VERSION_ID) SELECT 0, 900001, P, 100, 0 FROM (VALUES ('ReadJobPermission'), ('RunJobPermission'), ('UpdateJobPermission'), ('RestartSchedulerPermission')) AS T(P);
-- CommunicationDomainSupport
INSERT INTO BSI_UC_ROLE_PERMISSION (DTYPE, ROLE_UID, PERMISSION_NAME, PERMISSION_LEVEL, VERSION_ID) SELECT 0, 900001, P, 100, 0 FROM (VALUES ('CreateCommunicationPermission'), ('CreateDistributorPermission'), ('DeleteCommunicationPermission'), ('DeleteDistributorPermission'), ('ReadCommunicationPermission'), ('ReadDistributorPermission'), ('UpdateCommunicationPermission'), ('UpdateDistributorPermission')) AS T(P);
-- CompanyDomainSupport
INSERT INTO BSI_UC_ROLE_PERMISSION (DTYPE, ROLE_UID, PERMISSION_NAME, PERMISSION_LEVEL, VERSION_ID) SELECT 0, 900001, P, 100, 0 FROM (VALUES ('ChooseCompanyMainAccountManagerPermission'), ('CreateCompanyPartitionPermission'), ('CreateCompanyPermission'), ('ReadCompanyPermission'), ('ReadFiguresPermission'), ('UpdateCompanyMainAccountManagerPermission'), ('UpdateCompanyPermission'), ('UpdateFiguresPermission'), ('UpdateMergeCompanyPermission'), ('CreateInstalledBasePermission'), ('DeleteInstalledBasePermission'), ('ReadInstalledBasePermission'), ('UpdateInstalledBasePermission'), ('ReadCompanyPersonRolePermission'), ('UpdateCompanyPersonRolePermission'), ('ReadCompanyCompanyRelationPermission'), ('UpdateCompanyCompanyRelationPermission'), ('CreateTargetPlanPermission'), ('DeleteTargetPlanPermission'), ('ReadTargetPlanCodePermission'), ('ReadTargetPlanPermission'), ('UpdateTargetPlanCodePermission'), ('UpdateTargetPlanPermission'), ('ReadCompanyAdvisorPermission'), ('UpdateCompanyAdvisorPermission')) AS T(P);
-- ConfigurationDomainSupport
INSERT INTO BSI_UC_ROLE_PERMISSION (DTYPE, ROLE_UID, PERMISSION_NAME, PERMISSION_LEVEL, VERSION_ID) SELECT 0, 900001, P, 100, 0 FROM (VALUES ('ReadGlobalTextPermission'), ('UpdateGlobalTextPermission'), ('ReadTextSubstitutionPermission'), ('UpdateTextSubstitutionPermission'), ('CreateMappingPermission'), ('ReadMappingPermission'), ('UpdateMappingPermission'), ('CreatePublicHolidayCalendarPermission'), ('DeletePublicHolidayCalendarPermission'), ('ReadPublicHolidayCalendarPermission'), ('UpdatePublicHolidayCalendarPermission'), ('CreateExchangeRatePermission'), ('CreateAttributeConfigurationPermission'), ('DeleteAttributeConfigurationPermission'), ('ReadAttributeConfigurationPermission'), ('UpdateAttributeConfigurationPermission'), ('ReadCockpitPermission'), ('ReadTimemachinePermission'), ('UpdateCustomChartPermission')) AS T(P);
-- CodeDomainSupport
INSERT INTO BSI_UC_ROLE_PERMISSION (DTYPE, ROLE_UID, PERMISSION_NAME, PERMISSION_LEVEL, VERSION_ID) SELECT 0, 900001, P, 100, 0 FROM (VALUES ('CreateCodePermission'), ('ReadCodePermission'), ('UpdateCodePermission'), ('DeleteCodePermission'), ('MergeCodePermission'), ('UpdateMoveCodePermission')) AS T(P);
-- ParameterDomainSupport
INSERT INTO BSI_UC_ROLE_PERMISSION (DTYPE, ROLE_UID, PERMISSION_NAME, PERMISSION_LEVEL, VERSION_ID) SELECT 0, 900001, P, 100, 0 FROM (VALUES ('ReadParameterPermission')) AS T(P);
-- CsvImportDomainSupport
INSERT INTO BSI_UC_ROLE_PERMISSION (DTYPE, ROLE_UID, PERMISSION_NAME, PERMISSION_LEVEL, VERSION_ID) SELECT 0, 900001, P, 100, 0 FROM (VALUES ('CreateImportPermission'), ('DeleteImportPermission'), ('ReadImportPermission'), ('UpdateImportPermission')) AS T(P);
-- CtiDomainSupport
INSERT INTO BSI_UC_ROLE_PERMISSION (DTYPE, ROLE_UID, PERMISSION_NAME, PERMISSION_LEVEL, VERSION_ID) SELECT 0, 900001, P, 100, 0 FROM (VALUES ('ReadCtiCallPermission'), ('UpdateCtiCallPermission')) AS T(P);
-- DocumentDomainSupport
INSERT INTO BSI_UC_ROLE_PERMISSION (DTYPE, ROLE_UID, PERMISSION_NAME, PERMISSION_LEVEL, VERSION_ID) SELECT 0, 900001, P, 100, 0 FROM (VALUES ('CreateDocumentAdministrationPermission'), ('DeleteDocumentAdministrationPermission'), ('ReadDocumentAdministrationPermission'), ('UpdateDocumentAdministrationPermission'), ('ReadBudgetPermission'), ('DeleteTemplatePermission'), ('ReadTemplatePermission'), ('CreateTemplatePermission'), ('CreateDocumentPermission'), ('ReadReportRegistrationPermission'), ('UpdateTemplatePermission'), ('ReadWIPPermission'), ('ReadTQMPermission')) AS T(P);
-- DwhDomainSupport
INSERT INTO BSI_UC_ROLE_PERMISSION (DTYPE, ROLE_UID, PERMISSION_NAME, PERMISSION_LEVEL, VERSION_ID) SELECT 0, 900001, P, 100, 0 FROM (VALUES ('UpdateDwhValuesPermission'), ('UpdateDwhTargetPermission'), ('ReadDwhTargetPermission'), ('RefreshDwhValuesPermission'), ('ReadAbsoluteDwhValuesPermission')) AS T(P);
-- EmailDomainSupport
INSERT INTO BSI_UC_ROLE_PERMISSION (DTYPE, ROLE_UID, PERMISSION_NAME, PERMISSION_LEVEL, VERSION_ID) SELECT 0, 900001, P, 100, 0 FROM (VALUES ('ArchiveEmailPermission'), ('CreateEmailRulePermission'), ('DeleteEmailPermission'), ('ReadEmailMonitorPermission'), ('ReadEmailRulePermission'), ('UpdateEmailRulePermission'), ('CreateEmailAccountPermission'), ('DeleteEmailAccountPermission'), ('ReadEmailAccountPermission'), ('UpdateEmailAccountPermission')) AS T(P);
-- EmployeeDomainSupport
INSERT INTO BSI_UC_ROLE_PERMISSION (DTYPE, ROLE_UID, PERMISSION_NAME, PERMISSION_LEVEL, VERSION_ID) SELECT 0, 900001, P, 100, 0 FROM (VALUES ('CreateEmployeePermission'), ('ReadEmployeePermission'), ('ReadEmployeePrivateAddressPermission'), ('ReadTimesheetPermission'), ('ReadTimesheetReportPermission'), ('UpdateEmployeePermission'), ('UpdateEmployeePrivateAddressPermission'), ('CreateMonthlyTimesheetForCustomersPermission'), ('CreateMonthlyTimesheetPermission'), ('CreateTimesheetAdminPermission'), ('CreateTimesheetReportPermission'), ('DeleteMonthlyTimesheetPermission'), ('DeleteTimesheetAdminPermission'), ('ReadMonthlyTimesheetPermission'), ('ReadTimesheetAdminPermission'), ('UpdateMonthlyTimesheetPermission'), ('UpdateTimesheetAdminPermission'), ('CreateYearlyTimesheetPermission'), ('DeleteYearlyTimesheetPermission'), ('ReadYearlyTimesheetPermission'), ('UpdateYearlyTimesheetPermission')) AS T(P);
-- ProjectActivityDomainSupport
INSERT INTO BSI_UC_ROLE_PERMISSION (DTYPE, ROLE_UID, PERMISSION_NAME, PERMISSION_LEVEL, VERSION_ID) SELECT 0, 900001, P, 100, 0 FROM (VALUES ('CreateImportActivityGroupPermission'), ('CreateProjectActivityPermission'), ('DeleteProjectActivityPermission'), ('ReadProjectActivityPermission'), ('UpdateMergeProjectActivityPermission'), ('UpdateMoveProjectActivityPermission'), ('UpdateProjectActivityPermission')) AS T(P);
-- CourseDomainSupport
INSERT INTO BSI_UC_ROLE_PERMISSION (DTYPE, ROLE_UID, PERMISSION_NAME, PERMISSION_LEVEL, VERSION_ID) SELECT 0, 900001, P, 100, 0 FROM (VALUES ('ApproveCoursePermission'), ('ConfirmCoursePermission'), ('CreateCoursePermission'), ('CreateCoursePersonPermission'), ('CreateCourseQuestionPermission'), ('DeleteCoursePermission'), ('DeleteCoursePersonPermission'), ('DeleteCourseQuestionPermission'), ('ReadCoursePermission'), ('ReadCoursePersonPermission'), ('ReadCourseQuestionPermission'), ('ReadCourseQuestionPersonPermission'), ('UpdateCourseLimitedPermission'), ('UpdateCoursePermission'), ('UpdateCourseQuestionPermission'), ('UpdateCourseQuestionPersonPermission')) AS T(P);
-- PortfolioDomainSupport
INSERT INTO BSI_UC_ROLE_PERMISSION (DTYPE, ROLE_UID, PERMISSION_NAME, PERMISSION_LEVEL, VERSION_ID) SELECT 0, 900001, P, 100, 0 FROM (VALUES ('CreatePortfolioPermission'), ('ReadPortfolioPermission'), ('UpdatePortfolioPermission'), ('ReadAbsencePlanningPermission'), ('ReadEmployeePlanningPermission'), ('ReadPortfolioEmployeePlanningPermission'), ('ReadPortfolioPlanningPermission'), ('UpdatePortfolioNeedsPermission')) AS T(P);
-- ResourceDomainSupport
INSERT INTO BSI_UC_ROLE_PERMISSION (DTYPE, ROLE_UID, PERMISSION_NAME, PERMISSION_LEVEL, VERSION_ID) SELECT 0, 900001, P, 100, 0 FROM (VALUES ('CreateResourcePermission'), ('DeleteResourcePermission'), ('ReadResourcePermission'), ('UpdateResourcePermission')) AS T(P);
-- GroupwareDomainSupport
INSERT INTO BSI_UC_ROLE_PERMISSION (DTYPE, ROLE_UID, PERMISSION_NAME, PERMISSION_LEVEL, VERSION_ID) SELECT 0, 900001, P, 100, 0 FROM (VALUES ('DeleteGroupwareEmailPermission'), ('ReadGroupwareAppointmentPermission'), ('ReadGroupwareEmailPermission'), ('ReadGroupwarePersonPermission'), ('ReadGroupwareTaskPermission'), ('UpdateGroupwareEmailPermission'), ('UpdateGroupwarePersonPermission'), ('PIMPersonSynchronizationPermission')) AS T(P);
-- InterfacesDomainSupport
INSERT INTO BSI_UC_ROLE_PERMISSION (DTYPE, ROLE_UID, PERMISSION_NAME, PERMISSION_LEVEL, VERSION_ID) SELECT 0, 900001, P, 100, 0 FROM (VALUES ('ReadInterfacesPermission'), ('RunInterfacesPermission'), ('UpdateInterfacesPermission')) AS T(P);
-- ItemSummaryDomainSupport
INSERT INTO BSI_UC_ROLE_PERMISSION (DTYPE, ROLE_UID, PERMISSION_NAME, PERMISSION_LEVEL, VERSION_ID) SELECT 0, 900001, P, 100, 0 FROM (VALUES ('CreateItemSummaryPermission'), ('DeleteItemSummaryPermission'), ('ReadItemSummaryPermission'), ('UpdateItemSummaryPermission')) AS T(P);
-- ActionDomainSupport
INSERT INTO BSI_UC_ROLE_PERMISSION (DTYPE, ROLE_UID, PERMISSION_NAME, PERMISSION_LEVEL, VERSION_ID) SELECT 0, 900001, P, 100, 0 FROM (VALUES ('ReadAnalysesPermission'), ('ReadPromotionalItemPermission'), ('CreateExecuteActionPermission'), ('CreateActionPermission'), ('CreateImportReactionPermission'), ('DeleteActionPermission'), ('ReadActionPermission'), ('UpdateActionPermission'), ('CreateReviewStatusPermission'), ('ReadReviewStatusPermission'), ('UpdateReallocatePermission'), ('UpdateReviewStatusPermission')) AS T(P);
-- CampaignDomainSupport
INSERT INTO BSI_UC_ROLE_PERMISSION (DTYPE, ROLE_UID, PERMISSION_NAME, PERMISSION_LEVEL, VERSION_ID) SELECT 0, 900001, P, 100, 0 FROM (VALUES ('CreateCampaignPermission'), ('DeleteCampaignPermission'), ('ReadCampaignPermission'), ('UpdateCampaignPermission')) AS T(P);
-- PersonDomainSupport
INSERT INTO BSI_UC_ROLE_PERMISSION (DTYPE, ROLE_UID, PERMISSION_NAME, PERMISSION_LEVEL, VERSION_ID) SELECT 0, 900001, P, 100, 0 FROM (VALUES ('ChoosePersonMainAccountManagerPermission'), ('CreatePersonPartitionPermission'), ('CreatePersonPermission'), ('ReadPersonPermission'), ('UpdateMergePersonPermission'), ('UpdatePersonMainAccountManagerPermission'), ('UpdatePersonPermission'), ('CreatePersonInterestPermission'), ('DeletePersonInterestPermission'), ('ReadPersonInterestPermission'), ('UpdateMultiAssignmentOfInterestPermission'), ('UpdatePersonInterestPermission'), ('ReadPersonAdvisorPermission'), ('UpdatePersonAdvisorPermission')) AS T(P);
-- RelationDomainSupport
INSERT INTO BSI_UC_ROLE_PERMISSION (DTYPE, ROLE_UID, PERMISSION_NAME, PERMISSION_LEVEL, VERSION_ID) SELECT 0, 900001, P, 100, 0 FROM (VALUES ('CreateRelationPermission'), ('DeleteRelationPermission'), ('ReadRelationPermission'), ('UpdateRelationPermission')) AS T(P);
-- ProcessDomainSupport
INSERT INTO BSI_UC_ROLE_PERMISSION (DTYPE, ROLE_UID, PERMISSION_NAME, PERMISSION_LEVEL, VERSION_ID) SELECT 0, 900001, P, 100, 0 FROM (VALUES ('CreateProcessDefinitionPermission'), ('DeleteProcessDefinitionPermission'), ('ReadProcessDefinitionPermission'), ('UpdateAssignPhoneNumberPermission'), ('UpdateProcessDefinitionPermission'), ('AnonymiseCasePermission'), ('DeleteCasePermission'), ('ExtendDeletionDeadlinePermission'), ('FinishCaseAdminMenuPermission'), ('ReadCasePermission'), ('UpdateAssignCasePermission'), ('UpdateCasePermission'), ('UpdatePersonalDataPermission'), ('CreateServiceLinePermission'), ('ReadServiceLinePermission'), ('UpdateServiceLinePermission')) AS T(P);
-- KnowledgeDomainSupport
INSERT INTO BSI_UC_ROLE_PERMISSION (DTYPE, ROLE_UID, PERMISSION_NAME, PERMISSION_LEVEL, VERSION_ID) SELECT 0, 900001, P, 100, 0 FROM (VALUES ('CreateKnowledgePermission'), ('DeleteKnowledgePermission'), ('ReadKnowledgePermission'), ('UpdateKnowledgePermission')) AS T(P);
-- ProcessFrameDomainSupport
INSERT INTO BSI_UC_ROLE_PERMISSION (DTYPE, ROLE_UID, PERMISSION_NAME, PERMISSION_LEVEL, VERSION_ID) SELECT 0, 900001, P, 100, 0 FROM (VALUES ('CreateCaseFramePermission'), ('DeleteCaseFramePermission'), ('ReadCaseFramePermission'), ('UpdateCaseFramePermission')) AS T(P);
-- SocialMediaDomainSupport
INSERT INTO BSI_UC_ROLE_PERMISSION (DTYPE, ROLE_UID, PERMISSION_NAME, PERMISSION_LEVEL, VERSION_ID) SELECT 0, 900001, P, 100, 0 FROM (VALUES ('CreateTwitterSearchDefinitionPermission'), ('DeleteTwitterSearchDefinitionPermission'), ('ReadTwitterSearchDefinitionPermission'), ('UpdateTwitterSearchDefinitionPermission')) AS T(P);
-- TaskDomainSupport
INSERT INTO BSI_UC_ROLE_PERMISSION (DTYPE, ROLE_UID, PERMISSION_NAME, PERMISSION_LEVEL, VERSION_ID) SELECT 0, 900001, P, 100, 0 FROM (VALUES ('CreateTaskPermission'), ('DeleteTaskPermission'), ('ReadTaskPermission'), ('UpdateTaskPermission')) AS T(P);
-- TicketDomainSupport
INSERT INTO BSI_UC_ROLE_PERMISSION (DTYPE, ROLE_UID, PERMISSION_NAME, PERMISSION_LEVEL, VERSION_ID) SELECT 0, 900001, P, 100, 0 FROM (VALUES ('CreateTicketPermission'), ('ReadTicketInternalPermission'), ('ReadTicketManagementPermission'), ('ReadTicketPermission'), ('UpdateAssignTicketPermission'), ('UpdateTicketManagementPermission'), ('UpdateTicketPermission'), ('CreateTicketTestcyclePermission'), ('ReadTicketTestcyclePermission'), ('UpdateTicketTestcyclePermission'), ('CreateTicketTestcasePermission'), ('ReadTicketTestcasePermission'), ('UpdateTicketTestcasePermission')) AS T(P);
-- UserDomainSupport
INSERT INTO BSI_UC_ROLE_PERMISSION (DTYPE, ROLE_UID, PERMISSION_NAME, PERMISSION_LEVEL, VERSION_ID) SELECT 0, 900001, P, 100, 0 FROM (VALUES ('CreateUserPermission'), ('ReadUserPermission'), ('UpdateUserPermission'), ('CreateGeneralChangePermission'), ('CreateExternalUserPermission'), ('UpdateExternalUserPermission'), ('CreatePermissionPermission'), ('ReadRolePermission'), ('ReadRolePermissionPermission'), ('UpdatePermissionPermission'), ('UpdateRolePermissionPermission'), ('ReadSubstitutionRulePermission'), ('UpdateSubstitutionRulePermission'), ('ReadTeamPermission'), ('ReadTeamPlanningPermission'), ('UpdateTeamPermission'), ('CreateTickerPermission'), ('DeleteTickerPermission'), ('ReadTickerPermission'), ('ReadTickerUserPermission'), ('UpdateTickerPermission')) AS T(P);
-- The row level checks read the user's levels per partition from BSI_USER_ACL: what UserBaseService.initializeUserAcl
-- derives from the active roles (per user, partition and permission the highest level; with the master partition alone
-- nothing is passed down to child partitions).
INSERT INTO BSI_USER_ACL (DTYPE, USER_NR, PARTITION_UID, PERMISSION_NAME, PERMISSION_LEVEL, VERSION_ID) SELECT 0, ur.USER_NR, ur.PARTITION_UID, rp.PERMISSION_NAME, MAX(rp.PERMISSION_LEVEL), 0 FROM BSI_USER_ROLE ur JOIN BSI_UC_ROLE_PERMISSION rp ON rp.ROLE_UID = ur.ROLE_UID JOIN BSI_UC uc ON uc.UC_UID = rp.ROLE_UID AND uc.IS_ACTIVE = 1 GROUP BY ur.USER_NR, ur.PARTITION_UID, rp.PERMISSION_NAME;
-- The one-row table that INSERT ... SELECT ... FROM BSI_DUAL statements (e.g. PersonBaseService.addPersonToPartition) select
-- from; empty, they insert nothing. The person and ticket numbers (PersonBaseService.getNewPersonNo, TicketBaseService).
INSERT INTO BSI_DUAL (DTYPE, DUMMY) VALUES (0, 0);
CREATE SEQUENCE BSI_PERSON_NO_SEQ START WITH 1;
CREATE SEQUENCE BSI_TICKET_NO_SEQ START WITH 1;
-- The case numbers (ProcessWizardSupportService.store).
CREATE SEQUENCE BSI_CASE_NO_SEQ START WITH 1;
-- The payment job reads a currency with its rate of the payment date and the dunning terms (code type 84019, days in
-- VALUE_DECIMAL) from the code table.
INSERT INTO BSI_UC (DTYPE, UC_UID, IS_ACTIVE, IS_BUILTIN, CODE_TYPE, PARENT_UID, PARTITION_UID, VALUE_UID, VERSION_ID, SHORTCUT, TEXT) VALUES (0, 900101, 1, 0, 71100, 0, 71064, 0, 0, 'CHF', 'Swiss Franc');
-- A rate holds for a day (BsiUcCurrency.getCurrencyDate: TemporalType.DATE), so a rate made at some time of day is found
-- by its day (business, delivery, project activity); Hibernate made the key column a timestamp.
ALTER TABLE BSI_UC_CURRENCY ALTER COLUMN CURRENCY_DATE DATE NOT NULL;
INSERT INTO BSI_UC_CURRENCY (DTYPE, CURRENCY_UID, CURRENCY_DATE, EXCHANGE_RATE, VERSION_ID) VALUES (0, 900101, DATE '2026-01-01', 1, 0);
-- It is the default currency (default_currency, as CurrencyCodeBaseService sets for the first currency made), in which
-- the session shows amounts: the payment lists join the rates of that currency.
INSERT INTO BSI_PARAMETER (DTYPE, PARAMETER_NO, VALUE_INTEGER, VERSION_ID) VALUES (0, 'default_currency', 900101, 0);
-- The tax rate a new business starts with (default_tax, DefaultTaxParameter), which its payments take: none.
INSERT INTO BSI_PARAMETER (DTYPE, PARAMETER_NO, VALUE_DECIMAL, VERSION_ID) VALUES (0, 'default_tax', 0, 0);
INSERT INTO BSI_UC (DTYPE, UC_UID, IS_ACTIVE, IS_BUILTIN, CODE_TYPE, PARENT_UID, PARTITION_UID, VALUE_UID, VERSION_ID, SHORTCUT, TEXT, VALUE_DECIMAL) VALUES (0, 84032, 1, 1, 84019, 0, 71064, 0, 0, 'dunning1', 'Dunning 1', 30);
INSERT INTO BSI_UC (DTYPE, UC_UID, IS_ACTIVE, IS_BUILTIN, CODE_TYPE, PARENT_UID, PARTITION_UID, VALUE_UID, VERSION_ID, SHORTCUT, TEXT, VALUE_DECIMAL) VALUES (0, 84033, 1, 1, 84019, 0, 71064, 0, 0, 'dunning2', 'Dunning 2', 40);
INSERT INTO BSI_UC (DTYPE, UC_UID, IS_ACTIVE, IS_BUILTIN, CODE_TYPE, PARENT_UID, PARTITION_UID, VALUE_UID, VERSION_ID, SHORTCUT, TEXT, VALUE_DECIMAL) VALUES (0, 84034, 1, 1, 84019, 0, 71064, 0, 0, 'dunning3', 'Dunning 3', 50);
-- knowhow_max_validity_period: the months a new knowledge base entry is valid, which its prepareCreate reads.
INSERT INTO BSI_PARAMETER (DTYPE, PARAMETER_NO, VALUE_INTEGER, VERSION_ID) VALUES (0, 'knowhow_max_validity_period', 12, 0);
-- case_creation_before_knowledge_invalidity_days: the knowledge validity check opens a review case this many days before
-- an entry expires.
INSERT INTO BSI_PARAMETER (DTYPE, PARAMETER_NO, VALUE_INTEGER, VERSION_ID) VALUES (0, 'case_creation_before_knowledge_invalidity_days', 14, 0);
-- The default country (default_country, DefaultCountryParameter) by whose public holidays a case's SLA dates are counted
-- (SlaService.calcSlaDate, through its ISO code) when the service line names none: Switzerland.
INSERT INTO BSI_UC (DTYPE, UC_UID, IS_ACTIVE, IS_BUILTIN, CODE_TYPE, PARENT_UID, PARTITION_UID, VALUE_UID, VERSION_ID, SHORTCUT, TEXT) VALUES (0, 1000588, 1, 0, 71078, 0, 71064, 0, 0, 'CH', 'Switzerland');
INSERT INTO BSI_UC_COUNTRY (DTYPE, COUNTRY_UID, DEFAULT_PO_BOX_GLOBA_TEXT_NR, IS_FORMATTING_LOCALE, ISO_CODE, VERSION_ID) VALUES (0, 1000588, 0, 0, 'CH', 0);
INSERT INTO BSI_PARAMETER (DTYPE, PARAMETER_NO, VALUE_INTEGER, VERSION_ID) VALUES (0, 'default_country', 1000588, 0);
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
-- TO_NUMBER, which the company figures query calls (CompanyBaseService.loadFiguresYtDTable: the current year) and H2 lacks.
CREATE ALIAS TO_NUMBER FOR "java.lang.Long.parseLong(java.lang.String)";
-- CONTAINS(column, query) > 0, the full-text match the searches write (QL.contains, QueryBuilderUtility, the city and zip
-- code proposals) and H2 lacks: the query as toFullTextQuery builds it, matched against the column's own words.
CREATE ALIAS CONTAINS FOR "com.drasavo.crm.db.UtilityStoredProcedure.contains";
