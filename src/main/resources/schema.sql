-- ==== Farm dispatch, task publishing and task instances ====

-- farm dispatch templates (CasicFarmDispatch)
CREATE TABLE IF NOT EXISTS CASIC_FARM_DISPATCH (
    ID_                      VARCHAR2(64) PRIMARY KEY,
    REVISION_                VARCHAR2(255),
    NAME_                    VARCHAR2(255),
    ALIAS_                   VARCHAR2(255),
    TASK_NAME_               VARCHAR2(255),
    TASK_TYPE_               VARCHAR2(255),
    BIND_REPORT_NAME_        VARCHAR2(500),
    BIND_REPORT_ID_          VARCHAR2(500),
    ROLE_GROUP_ID_           VARCHAR2(64),
    APPROVE_STRATEGY_        VARCHAR2(255),
    PRE_DAY_                 NUMBER(10),
    OVERDUE_DAY_             NUMBER(10),
    TASK_DEC_                CLOB,
    TASK_FILES_              CLOB,
    STATUS_                  NUMBER(10),
    TASK_NAME2_              VARCHAR2(255),
    TASK_SUB_TYPE_           VARCHAR2(255),
    IS_SUMMARY_              VARCHAR2(255),
    CROP_DISPATCH_ID_        VARCHAR2(64),
    FORM_ID_                 VARCHAR2(64),
    CROP_DISPATCH_NAME_      VARCHAR2(255),
    TASK_ORG_IDS_            CLOB,
    TASK_ORG_NAMES_          CLOB,
    TASK_ORGS_               CLOB,
    CREATE_BY_               VARCHAR2(64),
    CREATE_TIME_             TIMESTAMP,
    CREATE_ORG_ID_           VARCHAR2(64),
    UPDATE_TIME_             TIMESTAMP
);

-- dispatch template to schedule task links (CasicFarmDispatchSchedule)
CREATE TABLE IF NOT EXISTS CASIC_FARM_DISPATCH_SCHEDULE (
    ID_                      VARCHAR2(64) PRIMARY KEY,
    TENANT_ID_               VARCHAR2(64),
    REVISION_                VARCHAR2(255),
    FARM_ID_                 VARCHAR2(64),
    SCHEDULE_TASK_ID_        VARCHAR2(64),
    ROLE_GROUP_ID_           VARCHAR2(64),
    ROLE_GROUP_NAME_         VARCHAR2(255),
    CREATE_BY_               VARCHAR2(64),
    CREATE_TIME_             TIMESTAMP,
    CREATE_ORG_ID_           VARCHAR2(64),
    UPDATE_TIME_             TIMESTAMP
);

-- run times of a schedule task (CasicScheduleTaskDetail)
CREATE TABLE IF NOT EXISTS CASIC_SCHEDULE_TASK_DETAIL (
    ID_                      VARCHAR2(64) PRIMARY KEY,
    REVISION_                VARCHAR2(255),
    SCHEDULE_TASK_ID_        VARCHAR2(64),
    RUN_TIME_                VARCHAR2(255),
    CREATE_BY_               VARCHAR2(64),
    CREATE_TIME_             TIMESTAMP,
    CREATE_ORG_ID_           VARCHAR2(64),
    UPDATE_TIME_             TIMESTAMP
);

-- automatic task release log (CasicAutoReleaseLog)
CREATE TABLE IF NOT EXISTS CASIC_AUTO_RELEASE_LOG (
    ID_                      VARCHAR2(64) PRIMARY KEY,
    TASK_ID_                 VARCHAR2(64),
    NAME_                    VARCHAR2(255),
    ALIAS_                   VARCHAR2(255),
    TASK_TYPE_               VARCHAR2(255),
    BIND_REPORT_ID_          VARCHAR2(500),
    BIND_REPORT_NAME_        VARCHAR2(500),
    APPROVE_STRATEGY_        VARCHAR2(255),
    RUN_TIME_                VARCHAR2(255),
    ROLE_GROUP_ID_           VARCHAR2(64),
    CROP_DISPATCH_ID_        VARCHAR2(64),
    CREATE_TIME_             TIMESTAMP
);

-- published task instances (CasicTaskInst), PERIODS_ is read by CasicQueryCountController SQL
CREATE TABLE IF NOT EXISTS CASIC_TASK_INST (
    ID_                      VARCHAR2(64) PRIMARY KEY,
    REVISION_                VARCHAR2(255),
    TASK_NAME_               VARCHAR2(255),
    TASK_TYPE_               VARCHAR2(255),
    BIND_REPORT_NAME_        VARCHAR2(500),
    BIND_REPORT_ID_          VARCHAR2(500),
    BIND_REPORT_ALIAS_       VARCHAR2(255),
    BIND_FORM_ID_            VARCHAR2(64),
    BIND_FORM_KEY_           VARCHAR2(255),
    ROLE_GROUP_ID_           VARCHAR2(64),
    APPROVE_STRATEGY_        VARCHAR2(255),
    REPORT_DATETIME_         TIMESTAMP,
    PRE_DAY_                 NUMBER(10),
    OVERDUE_DAY_             NUMBER(10),
    REPORT_START_TIME_       TIMESTAMP,
    REPORT_END_TIME_         TIMESTAMP,
    AGAIN_REPORT_DATETIME_   TIMESTAMP,
    TASK_DESC_               CLOB,
    TASK_FILES_              CLOB,
    STATUS_                  VARCHAR2(255),
    publish_status_          VARCHAR2(255),
    create_org_name_         VARCHAR2(255),
    CASH_CROP_ALIAS_         VARCHAR2(255),
    FILING_YEAR_             VARCHAR2(255),
    TEXT_TASK_PUBLISH_       VARCHAR2(255),
    TASK_PUBLISH_TIME_       TIMESTAMP,
    TASK_ORG_IDS_            CLOB,
    TASK_ORG_NAMES_          CLOB,
    TASK_NAME2_              VARCHAR2(255),
    TASK_SUB_TYPE_           VARCHAR2(255),
    IS_SUMMARY_              VARCHAR2(255),
    ROLE_NAME_               VARCHAR2(255),
    CROP_DISPATCH_ID_        VARCHAR2(64),
    CROP_DISPATCH_NAME_      VARCHAR2(255),
    CROP_DATA_TYPE_          VARCHAR2(255),
    PRE_TASK_INST_ID_        VARCHAR2(64),
    PERIODS_                 VARCHAR2(255),
    CREATE_BY_               VARCHAR2(64),
    CREATE_TIME_             TIMESTAMP,
    CREATE_ORG_ID_           VARCHAR2(64),
    UPDATE_TIME_             TIMESTAMP
);

-- task audit/edit log (CasicTaskAuditLogs)
CREATE TABLE IF NOT EXISTS CASIC_TASK_AUDIT_LOGS (
    ID_                      VARCHAR2(64) PRIMARY KEY,
    REVISION_                VARCHAR2(255),
    TASK_ID_                 VARCHAR2(64),
    AUDIT_TEXT_              VARCHAR2(2000),
    BIND_FORM_ID_            VARCHAR2(64),
    TASK_INST_ID_            VARCHAR2(64),
    TIME_CONSUMING_          NUMBER(19),
    CREATE_BY_               VARCHAR2(64),
    CREATE_TIME_             TIMESTAMP,
    CREATE_ORG_ID_           VARCHAR2(64),
    UPDATE_TIME_             TIMESTAMP
);

-- text task read marks (CasicTextTaskRead)
CREATE TABLE IF NOT EXISTS casic_text_task_read (
    id_                      VARCHAR2(64) PRIMARY KEY,
    task_id_                 VARCHAR2(64),
    user_id_                 VARCHAR2(64),
    CREATE_BY_               VARCHAR2(64),
    CREATE_TIME_             TIMESTAMP,
    CREATE_ORG_ID_           VARCHAR2(64),
    UPDATE_TIME_             TIMESTAMP
);

-- collection plans (CasicCollectPlan)
CREATE TABLE IF NOT EXISTS casic_collect_plan (
    id_                      VARCHAR2(64) PRIMARY KEY,
    name_                    VARCHAR2(255),
    alias_                   VARCHAR2(255),
    version_                 VARCHAR2(255),
    desc_                    VARCHAR2(2000),
    business_org_key_        VARCHAR2(255),
    fill_frequency_          NUMBER(10),
    dispatch_type_           NUMBER(10),
    report_type_             NUMBER(10),
    fill_range_id_           VARCHAR2(64),
    is_enable_               NUMBER(10),
    tenant_id_               VARCHAR2(64)
);

-- collection plan flow nodes (CasicCollectFlowConfig)
CREATE TABLE IF NOT EXISTS casic_collect_flow_config (
    id_                      VARCHAR2(64) PRIMARY KEY,
    node_name_               VARCHAR2(255),
    node_alias_              VARCHAR2(255),
    fill_role_               VARCHAR2(2000),
    option_permission_       VARCHAR2(2000),
    time_limit_              TIMESTAMP,
    type_                    NUMBER(10),
    template_                VARCHAR2(2000),
    bind_form_key_           VARCHAR2(255),
    plan_id_                 VARCHAR2(64),
    tenant_id_               VARCHAR2(64)
);

-- ==== Cash crops ====

-- cash crop dispatch (CasicCashCropDispatch)
CREATE TABLE IF NOT EXISTS CASIC_CASH_CROP_DISPATCH (
    ID_                      VARCHAR2(64) PRIMARY KEY,
    REVISION_                VARCHAR2(255),
    NAME_                    VARCHAR2(255),
    ALIAS_                   VARCHAR2(255),
    BIND_REPORT_NAME_        VARCHAR2(500),
    BIND_REPORT_ID_          VARCHAR2(500),
    CASH_CROP_NAME_          VARCHAR2(255),
    CASH_CROP_ALIAS_         VARCHAR2(255),
    STATUS_                  NUMBER(10),
    FORM_KEY_                VARCHAR2(255),
    SYS_TYPE_                VARCHAR2(255),
    CATEGORY_ID_             VARCHAR2(64),
    CATEGORY_SUB_ID_         VARCHAR2(64),
    CREATE_BY_               VARCHAR2(64),
    CREATE_TIME_             TIMESTAMP,
    CREATE_ORG_ID_           VARCHAR2(64),
    UPDATE_TIME_             TIMESTAMP
);

-- cash crop permissions per org and user (CasicCashCropPermission)
CREATE TABLE IF NOT EXISTS CASIC_CASH_CROP_PERMISSION (
    ID_                      VARCHAR2(64) PRIMARY KEY,
    REVISION_                VARCHAR2(255),
    CASH_CROP_ALIAS_         VARCHAR2(255),
    cash_crop_type_alias_    VARCHAR2(255),
    USER_ID_                 VARCHAR2(64),
    ORG_ID_                  VARCHAR2(64),
    CREATE_BY_               VARCHAR2(64),
    CREATE_TIME_             TIMESTAMP,
    CREATE_ORG_ID_           VARCHAR2(64),
    UPDATE_TIME_             TIMESTAMP
);

-- cash crop authorisations (CasicCashCropAuth)
CREATE TABLE IF NOT EXISTS CASIC_CASH_CROP_AUTH (
    ID_                      VARCHAR2(64) PRIMARY KEY,
    ORG_ID_                  VARCHAR2(64),
    USER_ID_                 VARCHAR2(64),
    AUTH_TYPE_               VARCHAR2(255)
);

-- cash crop data items (CasicDataItem)
CREATE TABLE IF NOT EXISTS CASIC_DATA_ITEM (
    ID_                      VARCHAR2(64) PRIMARY KEY,
    REVISION_                VARCHAR2(255),
    CASH_CROP_ALIAS_         VARCHAR2(255),
    NAME_                    VARCHAR2(255),
    ALIAS_                   VARCHAR2(255),
    CREATE_BY_               VARCHAR2(64),
    CREATE_TIME_             TIMESTAMP,
    CREATE_ORG_ID_           VARCHAR2(64),
    UPDATE_TIME_             TIMESTAMP
);

-- cash crop index items (CasicIndexItem)
CREATE TABLE IF NOT EXISTS CASIC_INDEX_ITEM (
    ID_                      VARCHAR2(64) PRIMARY KEY,
    REVISION_                VARCHAR2(255),
    CASH_CROP_ALIAS_         VARCHAR2(255),
    NAME_                    VARCHAR2(255),
    ALIAS_                   VARCHAR2(255),
    CREATE_BY_               VARCHAR2(64),
    CREATE_TIME_             TIMESTAMP,
    CREATE_ORG_ID_           VARCHAR2(64),
    UPDATE_TIME_             TIMESTAMP
);

-- cash crop statistics per province and year (CasicCropStatistical)
CREATE TABLE IF NOT EXISTS CASIC_CROP_STATISTICAL (
    ID_                      VARCHAR2(64) PRIMARY KEY,
    PROVINCE_ID_             VARCHAR2(64),
    PROVINCE_NAME_           VARCHAR2(255),
    SYEARS_                  VARCHAR2(255),
    COPUNT_OUTPUT_VALUE_     NUMBER(20,4),
    COUNT_AMOUNT_            NUMBER(20,4),
    COUNT_CROPSAREA          NUMBER(20,4),
    CHANGE_FLAG              VARCHAR2(255),
    REVISION_                NUMBER(10),
    CROP_TYPE                VARCHAR2(255),
    CREATE_BY_               VARCHAR2(64),
    CREATE_TIME_             TIMESTAMP,
    CREATE_ORG_ID_           VARCHAR2(64),
    UPDATE_TIME_             TIMESTAMP
);

-- cash crop word documents (CasicWordManage)
CREATE TABLE IF NOT EXISTS CASIC_WORD_MANAGE (
    ID_                      VARCHAR2(64) PRIMARY KEY,
    TENANT_ID_               VARCHAR2(64),
    REVISION_                VARCHAR2(255),
    CASH_CROP_ALIAS_         VARCHAR2(255),
    FILE_NAME_               VARCHAR2(255),
    FILE_ID_                 VARCHAR2(64),
    PUBLISH_ORG_NAME_        VARCHAR2(255),
    PUBLISH_ORG_ID_PATH_     VARCHAR2(2000),
    CREATE_BY_               VARCHAR2(64),
    CREATE_TIME_             TIMESTAMP,
    CREATE_ORG_ID_           VARCHAR2(64),
    UPDATE_TIME_             TIMESTAMP
);

-- ==== Indexes, summaries and planting database ====

-- index tree (CasicIndex)
CREATE TABLE IF NOT EXISTS CASIC_INDEX (
    ID_                      VARCHAR2(64) PRIMARY KEY,
    TENANT_ID_               VARCHAR2(64),
    REVISION_                VARCHAR2(255),
    INDEX_NAME_              VARCHAR2(255),
    ORG_ID_                  VARCHAR2(64),
    PARENT_ID_               VARCHAR2(64),
    REPORT_FORM_ID_          VARCHAR2(64),
    INDEX_CODE_              VARCHAR2(255),
    INDEX_COMPANY_           VARCHAR2(255),
    INDEX_STATE_             VARCHAR2(255),
    INDEX_TYPE_              VARCHAR2(255),
    IS_SUB_ROLE_             VARCHAR2(255),
    INDEX_CALCULATION_TYPE   VARCHAR2(255),
    CLASSIFICATION_          VARCHAR2(255),
    INDEX_PATH_              VARCHAR2(2000),
    index_level_             NUMBER(10),
    IS_SELECT_               NUMBER(10),
    SN_                      NUMBER(10),
    DESC_                    VARCHAR2(2000),
    inst_id_                 VARCHAR2(64),
    calculate_               NUMBER(10),
    CREATE_BY_               VARCHAR2(64),
    CREATE_TIME_             TIMESTAMP,
    CREATE_ORG_ID_           VARCHAR2(64),
    UPDATE_TIME_             TIMESTAMP
);

-- summary rules per form attribute (CasicEntSummarySetting)
CREATE TABLE IF NOT EXISTS CASIC_ENT_SUMMARY_SETTING (
    ID_                      VARCHAR2(64) PRIMARY KEY,
    REVISION_                VARCHAR2(255),
    FORM_KEY_                VARCHAR2(255),
    ENT_ID_                  VARCHAR2(64),
    ATTR_ID_                 VARCHAR2(64),
    CALCULATION_RULES_       VARCHAR2(255),
    CUSTOM_FUN_              VARCHAR2(2000),
    FLOATING_INTERVAL_       NUMBER(20,4),
    SAME_PERIOD_LAST_YEAR_   VARCHAR2(255),
    SAME_PERIOD_             VARCHAR2(255),
    CREATE_BY_               VARCHAR2(64),
    CREATE_TIME_             TIMESTAMP,
    CREATE_ORG_ID_           VARCHAR2(64),
    UPDATE_TIME_             TIMESTAMP
);

-- planting database reports (CasicPlanData)
CREATE TABLE IF NOT EXISTS CASIC_PLAN_DATA (
    ID_                      VARCHAR2(64) PRIMARY KEY,
    PLAN_CODE_               VARCHAR2(255),
    PLAN_NAME_               VARCHAR2(255),
    REVISION_                NUMBER(10),
    CREATE_BY_               VARCHAR2(64),
    CREATE_TIME_             TIMESTAMP,
    CREATE_ORG_ID_           VARCHAR2(64),
    UPDATE_TIME_             TIMESTAMP
);

-- planting database report indicators (CasicPlanDetail)
CREATE TABLE IF NOT EXISTS CASIC_PLAN_DETAIL (
    ID_                      VARCHAR2(64) PRIMARY KEY,
    PLAN_ID_                 VARCHAR2(64),
    PLAN_DETAIL_CODE_        VARCHAR2(255),
    PLAN_DETAIL_NAME_        VARCHAR2(255),
    REVISION_                NUMBER(10),
    SN_                      NUMBER(10),
    CREATE_BY_               VARCHAR2(64),
    CREATE_TIME_             TIMESTAMP,
    CREATE_ORG_ID_           VARCHAR2(64),
    UPDATE_TIME_             TIMESTAMP
);

-- ==== Disaster reports and written materials ====

-- instant disaster reports (CasicDisasterReport)
CREATE TABLE IF NOT EXISTS CASIC_DISASTER_REPORT (
    ID_                      VARCHAR2(64) PRIMARY KEY,
    REVISION_                VARCHAR2(255),
    REPORT_USERNAME_         VARCHAR2(255),
    REPORT_ORG_NAME_         VARCHAR2(255),
    REPORT_ORG_ID_PATH_      VARCHAR2(2000),
    DISASTER_TIME_           TIMESTAMP,
    DISASTER_TYPE_           VARCHAR2(255),
    DISASTER_AREA_           NUMBER(20,4),
    CAUSE_DISASTER_AREA_     NUMBER(20,4),
    DEAD_HARVEST_AREA_       NUMBER(20,4),
    DISASTER_DESC_           VARCHAR2(2000),
    FILE_MSG                 CLOB,
    REPORT_STATUS_           NUMBER(10),
    ORG_TYPE                 VARCHAR2(255),
    REPORT_ORG_ID_PATH_NAME  VARCHAR2(2000),
    AREA_ID                  VARCHAR2(64),
    AREA_NAME                VARCHAR2(255),
    AREA_CODE_               VARCHAR2(255),
    CREATE_BY_               VARCHAR2(64),
    CREATE_TIME_             TIMESTAMP,
    CREATE_ORG_ID_           VARCHAR2(64),
    UPDATE_TIME_             TIMESTAMP
);

-- disaster prevention reports (CasicAntiAttenuationReport)
CREATE TABLE IF NOT EXISTS CASIC_ANTI_ATTENUATION_REPORT (
    ID_                      VARCHAR2(64) PRIMARY KEY,
    REVISION_                VARCHAR2(255),
    REPORT_USERNAME_         VARCHAR2(255),
    REPORT_ORG_NAME_         VARCHAR2(255),
    REPORT_ORG_ID_PATH_      VARCHAR2(2000),
    DISASTER_TIME_           TIMESTAMP,
    DISASTER_TYPE_           VARCHAR2(255),
    DISASTER_AREA_           NUMBER(10),
    CAUSE_DISASTER_AREA_     NUMBER(10),
    DEAD_HARVEST_AREA_       NUMBER(10),
    DISASTER_DESC_           VARCHAR2(2000),
    FILE_MSG                 CLOB,
    REPORT_STATUS_           NUMBER(10),
    ORG_TYPE                 VARCHAR2(255),
    REPORT_ORG_ID_PATH_NAME  VARCHAR2(2000),
    AREA_ID                  VARCHAR2(64),
    AREA_NAME                VARCHAR2(255),
    CREATE_BY_               VARCHAR2(64),
    CREATE_TIME_             TIMESTAMP,
    CREATE_ORG_ID_           VARCHAR2(64),
    UPDATE_TIME_             TIMESTAMP
);

-- monitoring point disaster reports (CasicMonitoringReport)
CREATE TABLE IF NOT EXISTS CASIC_MONITORING_REPORT (
    ID_                      VARCHAR2(64) PRIMARY KEY,
    REVISION_                VARCHAR2(255),
    REPORT_USERNAME_         VARCHAR2(255),
    REPORT_ORG_NAME_         VARCHAR2(255),
    REPORT_ORG_ID_PATH_      VARCHAR2(2000),
    MONITORING_TIME_         TIMESTAMP,
    MONITORING_TYPE_         VARCHAR2(255),
    MONITORING_DESC_         VARCHAR2(2000),
    FILE_MSG                 CLOB,
    REPORT_STATUS_           NUMBER(10),
    ORG_TYPE                 VARCHAR2(255),
    MONITORING_POINT_        VARCHAR2(255),
    CROPS_TYPE_              VARCHAR2(255),
    GROWTH_PERIOD_           VARCHAR2(255),
    REPORT_ORG_ID_PATH_NAME  VARCHAR2(2000),
    AREA_ID                  VARCHAR2(64),
    AREA_NAME                VARCHAR2(255),
    AREA_CODE_               VARCHAR2(255),
    CREATE_BY_               VARCHAR2(64),
    CREATE_TIME_             TIMESTAMP,
    CREATE_ORG_ID_           VARCHAR2(64),
    UPDATE_TIME_             TIMESTAMP
);

-- disaster report read marks (CasicReadStatus)
CREATE TABLE IF NOT EXISTS CASIC_READ_STATUS (
    ID_                      VARCHAR2(64) PRIMARY KEY,
    P_ID                     VARCHAR2(64),
    USER_ID                  VARCHAR2(64),
    CREATE_BY_               VARCHAR2(64),
    CREATE_TIME_             TIMESTAMP,
    CREATE_ORG_ID_           VARCHAR2(64),
    UPDATE_TIME_             TIMESTAMP
);

-- written materials (CasicWrittenMaterial)
CREATE TABLE IF NOT EXISTS CASIC_WRITTEN_MATERIAL (
    ID_                      VARCHAR2(64) PRIMARY KEY,
    REVISION_                VARCHAR2(255),
    REPORT_USERNAME_         VARCHAR2(255),
    REPORT_ORG_NAME_         VARCHAR2(255),
    REPORT_ORG_ID_           VARCHAR2(64),
    REPORT_ORG_ID_PATH_      VARCHAR2(2000),
    TITLE_                   VARCHAR2(255),
    SUBJECT_                 VARCHAR2(2000),
    CONTENT_                 CLOB,
    FILE_MSG_                CLOB,
    REPORT_STATUS_           NUMBER(10),
    REPORT_DATE_             TIMESTAMP,
    AREA_ID_                 VARCHAR2(64),
    AREA_NAME_               VARCHAR2(255),
    CREATE_BY_               VARCHAR2(64),
    CREATE_TIME_             TIMESTAMP,
    CREATE_ORG_ID_           VARCHAR2(64),
    UPDATE_TIME_             TIMESTAMP
);

-- written material read records (CasicWrittenMaterialUser)
CREATE TABLE IF NOT EXISTS CASIC_WRITTEN_MATERIAL_USER (
    ID_                      VARCHAR2(64) PRIMARY KEY,
    READ_USER_ID             VARCHAR2(64),
    READ_TIME                TIMESTAMP,
    REVISION_                VARCHAR2(255),
    WRITTEN_MATERIAL_ID_     VARCHAR2(64),
    CREATE_BY_               VARCHAR2(64),
    CREATE_TIME_             TIMESTAMP,
    CREATE_ORG_ID_           VARCHAR2(64),
    UPDATE_TIME_             TIMESTAMP
);

-- temporary materials (CasicTemporaryMaterial)
CREATE TABLE IF NOT EXISTS CASIC_TEMPORARY_MATERIAL (
    ID_                      VARCHAR2(64) PRIMARY KEY,
    REVISION_                VARCHAR2(255),
    REPORT_USERNAME_         VARCHAR2(255),
    REPORT_ORG_NAME_         VARCHAR2(255),
    REPORT_ORG_ID_           VARCHAR2(64),
    REPORT_ORG_ID_PATH_      VARCHAR2(2000),
    TITLE_                   VARCHAR2(255),
    SUBJECT_                 VARCHAR2(2000),
    CONTENT_                 CLOB,
    FILE_MSG_                CLOB,
    REPORT_STATUS_           NUMBER(10),
    REPORT_DATE_             TIMESTAMP,
    AREA_ID_                 VARCHAR2(64),
    AREA_NAME_               VARCHAR2(255),
    IS_ADOPT                 NUMBER(10),
    GRADE_                   VARCHAR2(255),
    CREATE_BY_               VARCHAR2(64),
    CREATE_TIME_             TIMESTAMP,
    CREATE_ORG_ID_           VARCHAR2(64),
    UPDATE_TIME_             TIMESTAMP
);

-- temporary material read records (CasicTemporaryMaterialUser)
CREATE TABLE IF NOT EXISTS CASIC_TEMPORARY_MATERIAL_USER (
    ID_                      VARCHAR2(64) PRIMARY KEY,
    READ_USER_ID             VARCHAR2(64),
    READ_TIME                TIMESTAMP,
    REVISION_                VARCHAR2(255),
    WRITTEN_MATERIAL_ID_     VARCHAR2(64),
    CREATE_BY_               VARCHAR2(64),
    CREATE_TIME_             TIMESTAMP,
    CREATE_ORG_ID_           VARCHAR2(64),
    UPDATE_TIME_             TIMESTAMP
);

-- ==== Performance assessment ====

-- monthly examination scores per area (ExaminationDetail)
CREATE TABLE IF NOT EXISTS ExaminationDetail (
    ID_                      VARCHAR2(64) PRIMARY KEY,
    YEAR_                    VARCHAR2(255),
    AREA_NAME_               VARCHAR2(255),
    AREA_CODE_               VARCHAR2(255),
    JAN_SX_SCORE_            NUMBER(20,4),
    JAN_ZX_SCORE_            NUMBER(20,4),
    JAN_XX_SCORE_            NUMBER(20,4),
    JAN_MONTHLY_SCORE_       NUMBER(20,4),
    FEB_SX_SCORE_            NUMBER(20,4),
    FEB_ZX_SCORE_            NUMBER(20,4),
    FEB_XX_SCORE_            NUMBER(20,4),
    FEB_MONTHLY_SCORE_       NUMBER(20,4),
    MAR_SX_SCORE_            NUMBER(20,4),
    MAR_ZX_SCORE_            NUMBER(20,4),
    MAR_XX_SCORE_            NUMBER(20,4),
    MAR_MONTHLY_SCORE_       NUMBER(20,4),
    APR_SX_SCORE_            NUMBER(20,4),
    APR_ZX_SCORE_            NUMBER(20,4),
    APR_XX_SCORE_            NUMBER(20,4),
    APR_MONTHLY_SCORE_       NUMBER(20,4),
    MAY_SX_SCORE_            NUMBER(20,4),
    MAY_ZX_SCORE_            NUMBER(20,4),
    MAY_XX_SCORE_            NUMBER(20,4),
    MAY_MONTHLY_SCORE_       NUMBER(20,4),
    JUN_SX_SCORE_            NUMBER(20,4),
    JUN_ZX_SCORE_            NUMBER(20,4),
    JUN_XX_SCORE_            NUMBER(20,4),
    JUN_MONTHLY_SCORE_       NUMBER(20,4),
    JUL_SX_SCORE_            NUMBER(20,4),
    JUL_ZX_SCORE_            NUMBER(20,4),
    JUL_XX_SCORE_            NUMBER(20,4),
    JUL_MONTHLY_SCORE_       NUMBER(20,4),
    AUG_SX_SCORE_            NUMBER(20,4),
    AUG_ZX_SCORE_            NUMBER(20,4),
    AUG_XX_SCORE_            NUMBER(20,4),
    AUG_MONTHLY_SCORE_       NUMBER(20,4),
    SEP_SX_SCORE_            NUMBER(20,4),
    SEP_ZX_SCORE_            NUMBER(20,4),
    SEP_XX_SCORE_            NUMBER(20,4),
    SEP_MONTHLY_SCORE_       NUMBER(20,4),
    OCT_SX_SCORE_            NUMBER(20,4),
    OCT_ZX_SCORE_            NUMBER(20,4),
    OCT_XX_SCORE_            NUMBER(20,4),
    OCT_MONTHLY_SCORE_       NUMBER(20,4),
    NOV_SX_SCORE_            NUMBER(20,4),
    NOV_ZX_SCORE_            NUMBER(20,4),
    NOV_XX_SCORE_            NUMBER(20,4),
    NOV_MONTHLY_SCORE_       NUMBER(20,4),
    DEC_SX_SCORE_            NUMBER(20,4),
    DEC_ZX_SCORE_            NUMBER(20,4),
    DEC_XX_SCORE_            NUMBER(20,4),
    DEC_MONTHLY_SCORE_       NUMBER(20,4),
    VEGETABLE_YEAR_          NUMBER(20,4),
    FACILITY_YEAR_           NUMBER(20,4),
    YEAR_REPORT_             NUMBER(20,4),
    REPORT_SCORE_            NUMBER(20,4),
    REPORT_AWARDED_          NUMBER(20,4),
    MATERIALS_SCORE_         NUMBER(20,4),
    MATERIALS_REPORT_NUM_    NUMBER(10),
    SUM_SCORE_               NUMBER(20,4)
);

-- yearly performance assessment per area (PerformanceAssess)
CREATE TABLE IF NOT EXISTS PerformanceAssess (
    ID_                      VARCHAR2(64) PRIMARY KEY,
    YEAR_                    VARCHAR2(255),
    AREA_NAME_               VARCHAR2(255),
    AREA_CODE_               VARCHAR2(255),
    TIMING_TB_RATE_          VARCHAR2(255),
    REPORT_BACK_RATE_        VARCHAR2(255),
    XUN_DU_SB_               NUMBER(20,4),
    XUN_DU_SXX_              NUMBER(20,4),
    XUN_DU_ZQX_              NUMBER(20,4),
    MONTHLY_REPORT_SB_       NUMBER(20,4),
    MONTHLY_REPORT_SXX_      NUMBER(20,4),
    MONTHLY_REPORT_ZQX_      NUMBER(20,4),
    VEGETABLE_YEAR_SB_       NUMBER(20,4),
    VEGETABLE_YEAR_SXX_      NUMBER(20,4),
    VEGETABLE_YEAR_ZQX_      NUMBER(20,4),
    FACILITY_YEAR_SB_        NUMBER(20,4),
    FACILITY_YEAR_SXX_       NUMBER(20,4),
    FACILITY_YEAR_ZQX_       NUMBER(20,4),
    TEXT_MATERIALS_SB_       NUMBER(20,4),
    TEXT_MATERIALS_SXX_      NUMBER(20,4),
    TEXT_MATERIALS_ZQX_      NUMBER(20,4),
    DAILY_SXX_               NUMBER(20,4),
    DAILY_ZQX_               NUMBER(20,4),
    TEMPORARY_ADOPT          NUMBER(20,4),
    WRITTEN_MATERIALS_NUM_   NUMBER(10),
    ADOPT_NUM_               NUMBER(10),
    AGING_REPORT_COUNT_      NUMBER(10),
    REPORT_COUNT_            NUMBER(10),
    BACK_REPORT_COUNT_       NUMBER(10),
    TEMPORARY_SCORE          NUMBER(20,4)
);

-- ==== Survey form tables (W_...) ====

-- 02 information officer form, main table (WNqjd02NqxxyqkbNew), F_zqdm, F_sjfl named by the list/export filters
CREATE TABLE IF NOT EXISTS W_nqjd02_nqxxyqkb_new (
    ID_                      VARCHAR2(64) PRIMARY KEY,
    REF_ID_                  VARCHAR2(64),
    F_REGION_ID_             VARCHAR2(64),
    F_REGION_NAME_           VARCHAR2(255),
    F_s                      VARCHAR2(255),
    F_DEPT_ID_               VARCHAR2(64),
    F_DEPT_NAME_             VARCHAR2(255),
    F_CREATE_TIME_           TIMESTAMP,
    F_SUMMARY_DATA_TYPE_     VARCHAR2(255),
    F_TASK_ID_               VARCHAR2(64),
    F_TASK_INST_ID_          VARCHAR2(64),
    F_DWXXMC                 VARCHAR2(255),
    F_zqdm                   VARCHAR2(255),
    F_sjfl                   VARCHAR2(255),
    F_dwfzr                  VARCHAR2(255)
);

-- 02 information officer persons, sub-table of W_nqjd02_nqxxyqkb_new (WNqjd02NqxxyqkbNewManagerImpl)
CREATE TABLE IF NOT EXISTS W_nqxxyqkb (
    ID_                      VARCHAR2(64) PRIMARY KEY,
    REF_ID_                  VARCHAR2(64),
    F_zqdm                   VARCHAR2(255),
    F_xm                     VARCHAR2(255),
    F_ryzt                   VARCHAR2(255),
    F_xb                     VARCHAR2(255),
    F_csny                   TIMESTAMP,
    F_xl                     VARCHAR2(255),
    F_lxdh                   VARCHAR2(255),
    F_sj                     VARCHAR2(255),
    F_bgdh                   VARCHAR2(255),
    F_byyx                   VARCHAR2(255),
    F_dwtxdz                 VARCHAR2(255),
    F_sxzy                   VARCHAR2(255),
    F_email                  VARCHAR2(255),
    F_cz                     VARCHAR2(255),
    F_ldbgdh                 VARCHAR2(255),
    F_QQhMSN                 VARCHAR2(255),
    F_zc                     VARCHAR2(255),
    F_yzbm                   VARCHAR2(255),
    F_zgldxm                 VARCHAR2(255),
    F_xxygzjl                VARCHAR2(2000),
    F_dwmc                   VARCHAR2(255)
);

-- 09 monitoring point basics (WNqjd09Jcdjbqkb)
CREATE TABLE IF NOT EXISTS W_NQJD09_JCDJBQKB (
    ID_                      VARCHAR2(64) PRIMARY KEY,
    REF_ID_                  VARCHAR2(64),
    F_REGION_ID_             VARCHAR2(64),
    F_REGION_NAME_           VARCHAR2(255),
    F_DEPT_ID_               VARCHAR2(64),
    F_DEPT_NAME_             VARCHAR2(255),
    F_CREATE_TIME_           TIMESTAMP,
    F_SUMMARY_DATA_TYPE_     VARCHAR2(255),
    F_TASK_ID_               VARCHAR2(64),
    F_TASK_INST_ID_          VARCHAR2(64),
    F_SDX                    VARCHAR2(255),
    F_ZQDM                   VARCHAR2(255),
    F_DWXXMC                 VARCHAR2(255),
    F_TBRQ                   TIMESTAMP,
    F_DWFZR                  VARCHAR2(255),
    F_TJFZR                  VARCHAR2(255),
    F_TBR_Z                  VARCHAR2(255),
    F_BCSJ                   TIMESTAMP,
    F_SHMC                   VARCHAR2(255),
    F_DMC                    VARCHAR2(255),
    F_XMC                    VARCHAR2(255),
    F_XIMC                   VARCHAR2(255),
    F_CMC                    VARCHAR2(255),
    F_JCDDM                  VARCHAR2(255),
    F_DKWZ                   VARCHAR2(255),
    F_DKSSNH                 VARCHAR2(255),
    F_NHDHHM                 VARCHAR2(255),
    F_WD                     VARCHAR2(255),
    F_JD                     VARCHAR2(255),
    F_HBGD                   VARCHAR2(255),
    F_DMLX                   VARCHAR2(255),
    F_TRZD                   VARCHAR2(255),
    F_DLSP                   VARCHAR2(255),
    F_CNJYL                  NUMBER(10),
    F_CNYXJW                 NUMBER(10),
    F_CNWSQ                  NUMBER(10),
    F_TRSJX                  VARCHAR2(255),
    F_GPSTJ                  VARCHAR2(255),
    F_GGFS                   VARCHAR2(255),
    F_SZ                     VARCHAR2(255),
    F_DYJZWLX                VARCHAR2(255),
    F_DYJCNCLSP              NUMBER(10),
    F_TKMJ                   NUMBER(10),
    F_DEJZWLX                VARCHAR2(255),
    F_DEJCNCLSP              NUMBER(10),
    F_DSJZWLX                VARCHAR2(255),
    F_DSJCNCLSP              NUMBER(10),
    F_FORM_DATA_REV_         NUMBER(10)
);

-- 09 monitoring point basics, single station (WNqjd09Jcdjbqkb4), F_jcdxh named by its list sort
CREATE TABLE IF NOT EXISTS W_nqjd09_jcdjbqkb4 (
    ID_                      VARCHAR2(64) PRIMARY KEY,
    REF_ID_                  VARCHAR2(64),
    F_REGION_ID_             VARCHAR2(64),
    F_REGION_NAME_           VARCHAR2(255),
    F_DEPT_ID_               VARCHAR2(64),
    F_DEPT_NAME_             VARCHAR2(255),
    F_CREATE_TIME_           TIMESTAMP,
    F_SUMMARY_DATA_TYPE_     VARCHAR2(255),
    F_TASK_ID_               VARCHAR2(64),
    F_TASK_INST_ID_          VARCHAR2(64),
    F_DWXXMC                 VARCHAR2(255),
    F_DWFZR                  VARCHAR2(255),
    F_TJFZR                  VARCHAR2(255),
    F_tbr                    VARCHAR2(255),
    F_BCSJ                   TIMESTAMP,
    F_FORM_DATA_REV_         NUMBER(10),
    F_tbrid                  VARCHAR2(64),
    F_work_status            VARCHAR2(255),
    F_xzjcd                  VARCHAR2(255),
    F_jcdxh                  VARCHAR2(255)
);

-- 09 monitoring points, sub-table of W_nqjd09_jcdjbqkb4 (CasicDisasterReportDao, WNqjd09Jcdjbqkb4ManagerImpl)
CREATE TABLE IF NOT EXISTS W_jcdjbqkmx (
    ID_                      VARCHAR2(64) PRIMARY KEY,
    REF_ID_                  VARCHAR2(64),
    F_jcddm                  VARCHAR2(255),
    F_zqdm                   VARCHAR2(255),
    F_work_status            VARCHAR2(255),
    F_dkssnh                 VARCHAR2(255),
    F_trzd                   VARCHAR2(255),
    F_dmlx                   VARCHAR2(255),
    F_sz                     VARCHAR2(255),
    F_smc                    VARCHAR2(255),
    F_dmc                    VARCHAR2(255),
    F_xmc                    VARCHAR2(255),
    F_xamc                   VARCHAR2(255),
    F_cmc                    VARCHAR2(255),
    F_dkwz                   VARCHAR2(255),
    F_nhdhhm                 VARCHAR2(255),
    F_wd                     VARCHAR2(255),
    F_jdm                    VARCHAR2(255),
    F_hbgd                   VARCHAR2(255),
    F_dlsp                   VARCHAR2(255),
    F_cnjyl                  VARCHAR2(255),
    F_cnyxjw                 VARCHAR2(255),
    F_cnwsq                  VARCHAR2(255),
    F_trsjx                  VARCHAR2(255),
    F_gpstj                  VARCHAR2(255),
    F_ggfs                   VARCHAR2(255),
    F_dyjzwlx                VARCHAR2(255),
    F_dejzwlx                VARCHAR2(255),
    F_dsjzwlx                VARCHAR2(255),
    F_dyjcnclsp              VARCHAR2(255),
    F_dejcnclsp              VARCHAR2(255),
    F_dsjcnclsp              VARCHAR2(255),
    F_dyjpzmc                VARCHAR2(255),
    F_dejpzmc                VARCHAR2(255),
    F_dsjpzmc                VARCHAR2(255),
    F_tkmj                   VARCHAR2(255)
);

-- omnivorous pest statistics form, main table (CasicQueryCountController)
CREATE TABLE IF NOT EXISTS w_chfsfzjss (
    ID_                      VARCHAR2(64) PRIMARY KEY
);

-- omnivorous pest statistics rows, sub-table of w_chfsfzjss (CasicQueryCountController, QueryExportServiceImpl)
CREATE TABLE IF NOT EXISTS w_chfsfzjsszb (
    ID_                      VARCHAR2(64) PRIMARY KEY,
    REF_ID_                  VARCHAR2(64),
    F_cropsname              VARCHAR2(255),
    F_indexcode              VARCHAR2(255),
    F_indexname              VARCHAR2(255),
    F_fsmjwmc                NUMBER(20,4),
    F_fzmjwmc                NUMBER(20,4),
    F_whssd                  NUMBER(20,4),
    F_sjssd                  NUMBER(20,4),
    F_fscd                   VARCHAR2(255)
);

-- herb statistics rows (CropsStatisticsManagerImpl.queryIndexByCropType); F_REGION_*/F_TASK_FILING_YEAR_: reporting org and year
CREATE TABLE IF NOT EXISTS W_zyctjbxb (
    ID_                      VARCHAR2(64) PRIMARY KEY,
    REF_ID_                  VARCHAR2(64),
    F_REGION_ID_             VARCHAR2(64),
    F_REGION_NAME_           VARCHAR2(255),
    F_TASK_FILING_YEAR_      VARCHAR2(16),
    F_hj69_bzmj_m_dns NUMBER(20,4), F_hj69_cl_d_dns NUMBER(20,4), F_hj69_cz_wy_dns NUMBER(20,4),
    F_bg_bzmj_m_dns NUMBER(20,4), F_bg_cl_d_dns NUMBER(20,4), F_bg_cz_wy_dns NUMBER(20,4),
    F_bs_bzmj_m_dns NUMBER(20,4), F_bs_cl_d_dns NUMBER(20,4), F_bs_cz_wy_dns NUMBER(20,4),
    F_bs3_bzmj_m_dns NUMBER(20,4), F_bs3_cl_d_dns NUMBER(20,4), F_bs3_cz_wy_dns NUMBER(20,4),
    F_bz_bzmj_m_dns NUMBER(20,4), F_bz_cl_d_dns NUMBER(20,4), F_bz_cz_wy_dns NUMBER(20,4),
    F_blg_bzmj_m_dns NUMBER(20,4), F_blg_cl_d_dns NUMBER(20,4), F_blg_cz_wy_dns NUMBER(20,4),
    F_bx_bzmj_m_dns NUMBER(20,4), F_bx_cl_d_dns NUMBER(20,4), F_bx_cz_wy_dns NUMBER(20,4),
    F_bh_bzmj_m_dns NUMBER(20,4), F_bh_cl_d_dns NUMBER(20,4), F_bh_cz_wy_dns NUMBER(20,4),
    F_cs8_bzmj_m_dns NUMBER(20,4), F_cs8_cl_d_dns NUMBER(20,4), F_cs8_cz_wy_dns NUMBER(20,4),
    F_ch9_bzmj_m_dns NUMBER(20,4), F_ch9_cl_d_dns NUMBER(20,4), F_ch9_cz_wy_dns NUMBER(20,4),
    F_cx10_bzmj_m_dns NUMBER(20,4), F_cx10_cl_d_dns NUMBER(20,4), F_cx10_cz_wy_dns NUMBER(20,4),
    F_cs11_bzmj_m_dns NUMBER(20,4), F_cs11_cl_d_dns NUMBER(20,4), F_cs11_cz_wy_dns NUMBER(20,4),
    F_cx12_bzmj_m_dns NUMBER(20,4), F_cx12_cl_d_dns NUMBER(20,4), F_cx12_cz_wy_dns NUMBER(20,4),
    F_cxl13_bzmj_m_dns NUMBER(20,4), F_cxl13_cl_d_dns NUMBER(20,4), F_cxl13_cz_wy_dns NUMBER(20,4),
    F_dc14_bzmj_m_dns NUMBER(20,4), F_dc14_cl_d_dns NUMBER(20,4), F_dc14_cz_wy_dns NUMBER(20,4),
    F_dg15_bzmj_m_dns NUMBER(20,4), F_dg15_cl_d_dns NUMBER(20,4), F_dg15_cz_wy_dns NUMBER(20,4),
    F_dc16_bzmj_m_dns NUMBER(20,4), F_dc16_cl_d_dns NUMBER(20,4), F_dc16_cz_wy_dns NUMBER(20,4),
    F_dh17_bzmj_m_dns NUMBER(20,4), F_dh17_cl_d_dns NUMBER(20,4), F_dh17_cz_wy_dns NUMBER(20,4),
    F_dz18_bzmj_m_dns NUMBER(20,4), F_dz18_cl_d_dns NUMBER(20,4), F_dz18_cz_wy_dns NUMBER(20,4),
    F_fl19_bzmj_m_dns NUMBER(20,4), F_fl19_cl_d_dns NUMBER(20,4), F_fl19_cz_wy_dns NUMBER(20,4),
    F_gc20_bzmj_m_dns NUMBER(20,4), F_gc20_cl_d_dns NUMBER(20,4), F_gc20_cz_wy_dns NUMBER(20,4),
    F_gg21_bzmj_m_dns NUMBER(20,4), F_gg21_cl_d_dns NUMBER(20,4), F_gg21_cz_wy_dns NUMBER(20,4),
    F_gq22_bzmj_m_dns NUMBER(20,4), F_gq22_cl_d_dns NUMBER(20,4), F_gq22_cz_wy_dns NUMBER(20,4),
    F_gl_glz23_bzmj_m_dns NUMBER(20,4), F_gl_glz23_cl_d_dns NUMBER(20,4), F_gl_glz23_cz_wy_dns NUMBER(20,4),
    F_gz24_bzmj_m_dns NUMBER(20,4), F_gz24_cl_d_dns NUMBER(20,4), F_gz24_cz_wy_dns NUMBER(20,4),
    F_hh25_bzmj_m_dns NUMBER(20,4), F_hh25_cl_d_dns NUMBER(20,4), F_hh25_cz_wy_dns NUMBER(20,4),
    F_hp26_bzmj_m_dns NUMBER(20,4), F_hp26_cl_d_dns NUMBER(20,4), F_hp26_cz_wy_dns NUMBER(20,4),
    F_hb27_bzmj_m_dns NUMBER(20,4), F_hb27_cl_d_dns NUMBER(20,4), F_hb27_cz_wy_dns NUMBER(20,4),
    F_hj28_bzmj_m_dns NUMBER(20,4), F_hj28_cl_d_dns NUMBER(20,4), F_hj28_cz_wy_dns NUMBER(20,4),
    F_hl29_bzmj_m_dns NUMBER(20,4), F_hl29_cl_d_dns NUMBER(20,4), F_hl29_cz_wy_dns NUMBER(20,4),
    F_hq30_bzmj_m_dns NUMBER(20,4), F_hq30_cl_d_dns NUMBER(20,4), F_hq30_cz_wy_dns NUMBER(20,4),
    F_hq31_bzmj_m_dns NUMBER(20,4), F_hq31_cl_d_dns NUMBER(20,4), F_hq31_cz_wy_dns NUMBER(20,4),
    F_jyh_syh32_bzmj_m_dns NUMBER(20,4), F_jyh_syh32_cl_d_dns NUMBER(20,4), F_jyh_syh32_cz_wy_dns NUMBER(20,4),
    F_jj33_bzmj_m_dns NUMBER(20,4), F_jj33_cl_d_dns NUMBER(20,4), F_jj33_cz_wy_dns NUMBER(20,4),
    F_jg34_bzmj_m_dns NUMBER(20,4), F_jg34_cl_d_dns NUMBER(20,4), F_jg34_cz_wy_dns NUMBER(20,4),
    F_jh35_bzmj_m_dns NUMBER(20,4), F_jh35_cl_d_dns NUMBER(20,4), F_jh35_cz_wy_dns NUMBER(20,4),
    F_kc36_bzmj_m_dns NUMBER(20,4), F_kc36_cl_d_dns NUMBER(20,4), F_kc36_cz_wy_dns NUMBER(20,4),
    F_kxr37_bzmj_m_dns NUMBER(20,4), F_kxr37_cl_d_dns NUMBER(20,4), F_kxr37_cz_wy_dns NUMBER(20,4),
    F_lq38_bzmj_m_dns NUMBER(20,4), F_lq38_cl_d_dns NUMBER(20,4), F_lq38_cz_wy_dns NUMBER(20,4),
    F_lz39_bzmj_m_dns NUMBER(20,4), F_lz39_cl_d_dns NUMBER(20,4), F_lz39_cz_wy_dns NUMBER(20,4),
    F_lhg40_bzmj_m_dns NUMBER(20,4), F_lhg40_cl_d_dns NUMBER(20,4), F_lhg40_cz_wy_dns NUMBER(20,4),
    F_md41_bzmj_m_dns NUMBER(20,4), F_md41_cl_d_dns NUMBER(20,4), F_md41_cz_wy_dns NUMBER(20,4),
    F_mdp42_bzmj_m_dns NUMBER(20,4), F_mdp42_cl_d_dns NUMBER(20,4), F_mdp42_cz_wy_dns NUMBER(20,4),
    F_mx43_bzmj_m_dns NUMBER(20,4), F_mx43_cl_d_dns NUMBER(20,4), F_mx43_cz_wy_dns NUMBER(20,4),
    F_nzz44_bzmj_m_dns NUMBER(20,4), F_nzz44_cl_d_dns NUMBER(20,4), F_nzz44_cz_wy_dns NUMBER(20,4),
    F_qh45_bzmj_m_dns NUMBER(20,4), F_qh45_cl_d_dns NUMBER(20,4), F_qh45_cz_wy_dns NUMBER(20,4),
    F_rc46_bzmj_m_dns NUMBER(20,4), F_rc46_cl_d_dns NUMBER(20,4), F_rc46_cz_wy_dns NUMBER(20,4),
    F_sq47_bzmj_m_dns NUMBER(20,4), F_sq47_cl_d_dns NUMBER(20,4), F_sq47_cz_wy_dns NUMBER(20,4),
    F_sr48_bzmj_m_dns NUMBER(20,4), F_sr48_cl_d_dns NUMBER(20,4), F_sr48_cz_wy_dns NUMBER(20,4),
    F_sy49_bzmj_m_dns NUMBER(20,4), F_sy49_cl_d_dns NUMBER(20,4), F_sy49_cz_wy_dns NUMBER(20,4),
    F_sz50_bzmj_m_dns NUMBER(20,4), F_sz50_cl_d_dns NUMBER(20,4), F_sz50_cz_wy_dns NUMBER(20,4),
    F_szy51_bzmj_m_dns NUMBER(20,4), F_szy51_cl_d_dns NUMBER(20,4), F_szy51_cz_wy_dns NUMBER(20,4),
    F_sh52_bzmj_m_dns NUMBER(20,4), F_sh52_cl_d_dns NUMBER(20,4), F_sh52_cz_wy_dns NUMBER(20,4),
    F_szr53_bzmj_m_dns NUMBER(20,4), F_szr53_cl_d_dns NUMBER(20,4), F_szr53_cz_wy_dns NUMBER(20,4),
    F_tzc54_bzmj_m_dns NUMBER(20,4), F_tzc54_cl_d_dns NUMBER(20,4), F_tzc54_cz_wy_dns NUMBER(20,4),
    F_tr55_bzmj_m_dns NUMBER(20,4), F_tr55_cl_d_dns NUMBER(20,4), F_tr55_cz_wy_dns NUMBER(20,4),
    F_tm56_bzmj_m_dns NUMBER(20,4), F_tm56_cl_d_dns NUMBER(20,4), F_tm56_cz_wy_dns NUMBER(20,4),
    F_wwz57_bzmj_m_dns NUMBER(20,4), F_wwz57_cl_d_dns NUMBER(20,4), F_wwz57_cz_wy_dns NUMBER(20,4),
    F_xyc58_bzmj_m_dns NUMBER(20,4), F_xyc58_cl_d_dns NUMBER(20,4), F_xyc58_cz_wy_dns NUMBER(20,4),
    F_xkc59_bzmj_m_dns NUMBER(20,4), F_xkc59_cl_d_dns NUMBER(20,4), F_xkc59_cz_wy_dns NUMBER(20,4),
    F_xf60_bzmj_m_dns NUMBER(20,4), F_xf60_cl_d_dns NUMBER(20,4), F_xf60_cz_wy_dns NUMBER(20,4),
    F_xc61_bzmj_m_dns NUMBER(20,4), F_xc61_cl_d_dns NUMBER(20,4), F_xc61_cz_wy_dns NUMBER(20,4),
    F_yhs62_bzmj_m_dns NUMBER(20,4), F_yhs62_cl_d_dns NUMBER(20,4), F_yhs62_cz_wy_dns NUMBER(20,4),
    F_yyr63_bzmj_m_dns NUMBER(20,4), F_yyr63_cl_d_dns NUMBER(20,4), F_yyr63_cz_wy_dns NUMBER(20,4),
    F_yj64_bzmj_m_dns NUMBER(20,4), F_yj64_cl_d_dns NUMBER(20,4), F_yj64_cz_wy_dns NUMBER(20,4),
    F_zx65_bzmj_m_dns NUMBER(20,4), F_zx65_cl_d_dns NUMBER(20,4), F_zx65_cz_wy_dns NUMBER(20,4),
    F_zbm66_bzmj_m_dns NUMBER(20,4), F_zbm66_cl_d_dns NUMBER(20,4), F_zbm66_cz_wy_dns NUMBER(20,4),
    F_zz67_bzmj_m_dns NUMBER(20,4), F_zz67_cl_d_dns NUMBER(20,4), F_zz67_cz_wy_dns NUMBER(20,4),
    F_qt68_bzmj_m_dns NUMBER(20,4), F_qt68_cl_d_dns NUMBER(20,4), F_qt68_cz_wy_dns NUMBER(20,4)
);

-- vegetable statistics rows (CropsStatisticsManagerImpl.queryIndexScscqktjb1)
CREATE TABLE IF NOT EXISTS W_scscqktjb1xb (
    ID_                      VARCHAR2(64) PRIMARY KEY,
    REF_ID_                  VARCHAR2(64),
    F_REGION_ID_             VARCHAR2(64),
    F_REGION_NAME_           VARCHAR2(255),
    F_TASK_FILING_YEAR_      VARCHAR2(16),
    F_scqn_bzmj_m_dns NUMBER(20,4), F_scqn_cl_d_dns NUMBER(20,4),
    F_qz_fq_bzmj_m_dns NUMBER(20,4), F_qz_fq_cl_d_dns NUMBER(20,4),
    F_lj_bzmj_m_dns NUMBER(20,4), F_lj_cl_d_dns NUMBER(20,4),
    F_qz_bzmj_m_dns NUMBER(20,4), F_qz_cl_d_dns NUMBER(20,4),
    F_qz_hg_bzmj_m_dns NUMBER(20,4), F_qz_hg_cl_d_dns NUMBER(20,4),
    F_xhl_bzmj_m_dns NUMBER(20,4), F_xhl_cl_d_dns NUMBER(20,4),
    F_ng_bzmj_m_dns NUMBER(20,4), F_ng_cl_d_dns NUMBER(20,4),
    F_qz_dbc_bzmj_m_dns NUMBER(20,4), F_qz_dbc_cl_d_dns NUMBER(20,4),
    F_qz_qc_bzmj_m_dns NUMBER(20,4), F_qz_qc_cl_d_dns NUMBER(20,4),
    F_bc_bzmj_m_dns NUMBER(20,4), F_bc_cl_d_dns NUMBER(20,4),
    F_xyc1_bzmj_m NUMBER(20,4), F_xyc1_cl_d NUMBER(20,4),
    F_qz_jqgl_bzmj_m_dns NUMBER(20,4), F_qz_jqgl_cl_d_dns NUMBER(20,4),
    F_hyc_bzmj_m_dns NUMBER(20,4), F_hyc_cl_d_dns NUMBER(20,4),
    F_qhc_bzmj_m_dns NUMBER(20,4), F_qhc_cl_d_dns NUMBER(20,4),
    F_qz_lb_bzmj_m_dns NUMBER(20,4), F_qz_lb_cl_d_dns NUMBER(20,4),
    F_hlb_bzmj_m_dns NUMBER(20,4), F_hlb_cl_d_dns NUMBER(20,4),
    F_qz_jd_bzmj_m_dns NUMBER(20,4), F_qz_jd_cl_d_dns NUMBER(20,4),
    F_qz_j_bzmj_m_dns NUMBER(20,4), F_qz_j_cl_d_dns NUMBER(20,4),
    F_dc_bzmj_m_dns NUMBER(20,4), F_dc_cl_d_dns NUMBER(20,4),
    F_yc_bzmj_m_dns NUMBER(20,4), F_yc_cl_d_dns NUMBER(20,4),
    F_ds_bzmj_m_dns NUMBER(20,4), F_ds_cl_d_dns NUMBER(20,4),
    F_qz_lo_bzmj_m_dns NUMBER(20,4), F_qz_lo_cl_d_dns NUMBER(20,4),
    F_jb_bzmj_m_dns NUMBER(20,4), F_jb_cl_d_dns NUMBER(20,4),
    F_sy_qt_bzmj_m_dns NUMBER(20,4), F_sy_qt_cl_d_dns NUMBER(20,4),
    F_ptbc_bzmj_m_dns NUMBER(20,4), F_ptbc_cl_d_dns NUMBER(20,4),
    F_wj_bzmj_m_dns NUMBER(20,4), F_wj_cl_d_dns NUMBER(20,4),
    F_cd_bzmj_m_dns NUMBER(20,4), F_cd_cl_d_dns NUMBER(20,4),
    F_sy_bzmj_m_dns NUMBER(20,4), F_sy_cl_d_dns NUMBER(20,4),
    F_yt_bzmj_m_dns NUMBER(20,4), F_yt_cl_d_dns NUMBER(20,4)
);

-- cash crop survey tables read by CasicCropsStatisticsDao: one row per reporting org (F_REGION_*) and year (F_TASK_FILING_YEAR_),
-- totals F_hj_bzmj_m_dns (area), F_hj_cl_d_dns (amount), F_hj_cz_wy_dns (value)
-- fruit (queryIndexSgsctjb2): apple, citrus, pear, peach, grape
CREATE TABLE IF NOT EXISTS W_sgsctjb2 (
    ID_ VARCHAR2(64) PRIMARY KEY, F_REGION_ID_ VARCHAR2(64), F_REGION_NAME_ VARCHAR2(255), F_TASK_FILING_YEAR_ VARCHAR2(16),
    F_pg_bzmj_m_dns NUMBER(20,4), F_pg_cl_d_dns NUMBER(20,4), F_gj_bzmj_m_dns NUMBER(20,4), F_gj_cl_d_dns NUMBER(20,4),
    F_l_bzmj_m_dns NUMBER(20,4), F_l_cl_d_dns NUMBER(20,4), F_t_bzmj_m_dns NUMBER(20,4), F_t_cl_d_dns NUMBER(20,4),
    F_pt_bzmj_m_dns NUMBER(20,4), F_pt_cl_d_dns NUMBER(20,4),
    F_hj_bzmj_m_dns NUMBER(20,4), F_hj_cl_d_dns NUMBER(20,4), F_hj_cz_wy_dns NUMBER(20,4)
);
-- tea (queryIndexCycxqktjb): amount and value per tea kind
CREATE TABLE IF NOT EXISTS W_cycxqktjb (
    ID_ VARCHAR2(64) PRIMARY KEY, F_REGION_ID_ VARCHAR2(64), F_REGION_NAME_ VARCHAR2(255), F_TASK_FILING_YEAR_ VARCHAR2(16),
    F_gmc_cl_d_dns NUMBER(20,4), F_gmc_cz_wy_dns NUMBER(20,4), F_myc_cl_d_dns NUMBER(20,4), F_myc_cz_wy_dns NUMBER(20,4),
    F_lc_cl_d_dns NUMBER(20,4), F_lc_cz_wy_dns NUMBER(20,4), F_hc_cl_d_dns NUMBER(20,4), F_hc_cz_wy_dns NUMBER(20,4),
    F_wlc_cl_d_dns NUMBER(20,4), F_wlc_cz_wy_dns NUMBER(20,4), F_hec_cl_d_dns NUMBER(20,4), F_hec_cz_wy_dns NUMBER(20,4),
    F_bc_cl_d_dns NUMBER(20,4), F_bc_cz_wy_dns NUMBER(20,4), F_huangc_cl_d_dns NUMBER(20,4),
    F_hj_bzmj_m_dns NUMBER(20,4), F_hj_cl_d_dns NUMBER(20,4), F_hj_cz_wy_dns NUMBER(20,4)
);
-- sugar beet
CREATE TABLE IF NOT EXISTS W_tccxqktjb (
    ID_ VARCHAR2(64) PRIMARY KEY, F_REGION_ID_ VARCHAR2(64), F_REGION_NAME_ VARCHAR2(255), F_TASK_FILING_YEAR_ VARCHAR2(16),
    F_hj_bzmj_m_dns NUMBER(20,4), F_hj_cl_d_dns NUMBER(20,4), F_hj_cz_wy_dns NUMBER(20,4)
);
-- sugarcane
CREATE TABLE IF NOT EXISTS W_gzcxqktjb (
    ID_ VARCHAR2(64) PRIMARY KEY, F_REGION_ID_ VARCHAR2(64), F_REGION_NAME_ VARCHAR2(255), F_TASK_FILING_YEAR_ VARCHAR2(16),
    F_hj_bzmj_m_dns NUMBER(20,4), F_hj_cl_d_dns NUMBER(20,4), F_hj_cz_wy_dns NUMBER(20,4)
);
-- cotton
CREATE TABLE IF NOT EXISTS W_mhcxqktjb (
    ID_ VARCHAR2(64) PRIMARY KEY, F_REGION_ID_ VARCHAR2(64), F_REGION_NAME_ VARCHAR2(255), F_TASK_FILING_YEAR_ VARCHAR2(16),
    F_hj_bzmj_m_dns NUMBER(20,4), F_hj_cl_d_dns NUMBER(20,4), F_hj_cz_wy_dns NUMBER(20,4)
);
-- xtg
CREATE TABLE IF NOT EXISTS W_xtgscqktjb (
    ID_ VARCHAR2(64) PRIMARY KEY, F_REGION_ID_ VARCHAR2(64), F_REGION_NAME_ VARCHAR2(255), F_TASK_FILING_YEAR_ VARCHAR2(16),
    F_hj_bzmj_m_dns NUMBER(20,4), F_hj_cl_d_dns NUMBER(20,4), F_hj_cz_wy_dns NUMBER(20,4)
);
-- soybean
CREATE TABLE IF NOT EXISTS W_ddcxqktjb (
    ID_ VARCHAR2(64) PRIMARY KEY, F_REGION_ID_ VARCHAR2(64), F_REGION_NAME_ VARCHAR2(255), F_TASK_FILING_YEAR_ VARCHAR2(16),
    F_hj_bzmj_m_dns NUMBER(20,4), F_hj_cl_d_dns NUMBER(20,4), F_hj_cz_wy_dns NUMBER(20,4)
);
-- peanut
CREATE TABLE IF NOT EXISTS W_hscxqktjb (
    ID_ VARCHAR2(64) PRIMARY KEY, F_REGION_ID_ VARCHAR2(64), F_REGION_NAME_ VARCHAR2(255), F_TASK_FILING_YEAR_ VARCHAR2(16),
    F_hj_bzmj_m_dns NUMBER(20,4), F_hj_cl_d_dns NUMBER(20,4), F_hj_cz_wy_dns NUMBER(20,4)
);
-- rapeseed
CREATE TABLE IF NOT EXISTS W_yccxqktjb (
    ID_ VARCHAR2(64) PRIMARY KEY, F_REGION_ID_ VARCHAR2(64), F_REGION_NAME_ VARCHAR2(255), F_TASK_FILING_YEAR_ VARCHAR2(16),
    F_hj_bzmj_m_dns NUMBER(20,4), F_hj_cl_d_dns NUMBER(20,4), F_hj_cz_wy_dns NUMBER(20,4)
);
-- potato
CREATE TABLE IF NOT EXISTS W_mscqktjb1 (
    ID_ VARCHAR2(64) PRIMARY KEY, F_REGION_ID_ VARCHAR2(64), F_REGION_NAME_ VARCHAR2(255), F_TASK_FILING_YEAR_ VARCHAR2(16),
    F_hj_bzmj_m_dns NUMBER(20,4), F_hj_cl_d_dns NUMBER(20,4), F_hj_cz_wy_dns NUMBER(20,4)
);
-- mulberry and silkworm
CREATE TABLE IF NOT EXISTS W_szcscqktjbxb (
    ID_ VARCHAR2(64) PRIMARY KEY, F_REGION_ID_ VARCHAR2(64), F_REGION_NAME_ VARCHAR2(255), F_TASK_FILING_YEAR_ VARCHAR2(16),
    F_hj_bzmj_m_dns NUMBER(20,4), F_hj_cl_d_dns NUMBER(20,4), F_hj_cz_wy_dns NUMBER(20,4)
);

-- staple food sown area and output per region name (F_qy) and year (F_nd) (CasicCropsStatisticsDao.queryStapleFood, queryFarmMapData)
CREATE TABLE IF NOT EXISTS W_lszwbzmjcl (
    ID_ VARCHAR2(64) PRIMARY KEY, F_qy VARCHAR2(255), F_nd VARCHAR2(16),
    F_ym13_bzmj NUMBER(20,4), F_ym13_zcl NUMBER(20,4), F_xm10_bzmj NUMBER(20,4), F_xm10_zcl NUMBER(20,4),
    F_dg4_bzmj NUMBER(20,4), F_dg4_zcl NUMBER(20,4), F_qzddbzmj NUMBER(20,4), F_qzddcl NUMBER(20,4),
    F_mjzl NUMBER(20,4), F_clzj NUMBER(20,4)
);

-- natural disaster affected area per region name (F_qy) and year (F_nd) (CasicCropsStatisticsDao.querDisasters)
CREATE TABLE IF NOT EXISTS W_zrzhszqk (
    ID_ VARCHAR2(64) PRIMARY KEY, F_qy VARCHAR2(255), F_nd VARCHAR2(16),
    F_fbz_sz NUMBER(20,4), F_gh_sz NUMBER(20,4), F_hlz_sz NUMBER(20,4), F_ldh_sz NUMBER(20,4), F_tf_sz NUMBER(20,4), F_zj_sz NUMBER(20,4)
);

-- ==== Tasks, organisations, validation and other records ====

-- 任务分配人 (CasicTaskAssignee)
CREATE TABLE IF NOT EXISTS CASIC_TASK_ASSIGNEE (
    ID_                      VARCHAR2(64) PRIMARY KEY,
    PARENT_ID_               VARCHAR2(64),
    PATH_                    VARCHAR2(2000),
    TYPE_                    VARCHAR2(32),
    STATUS_                  VARCHAR2(32),
    PARENT_APPROVE_STATUS_   VARCHAR2(32),
    TASK_INST_ID_            VARCHAR2(64),
    ASSIGNEE_ID_             VARCHAR2(64),
    ASSIGNEE_NAME_           VARCHAR2(255),
    BUSINESSKEY_STR_         VARCHAR2(64),
    BUSINESSKEY_STR2_        VARCHAR2(64),
    CREATE_ORG_ID_           VARCHAR2(64),
    CREATE_ORG_NAME_         VARCHAR2(255),
    CREATE_ORG_GRADE_        VARCHAR2(32),
    REPORT_ORG_NAME_         VARCHAR2(255),
    MONITORING_POINT_CODE_   VARCHAR2(64),
    SCORE_                   NUMBER(12,2),
    REMINDERS_               NUMBER(10),
    CREATE_TIME_             TIMESTAMP,
    SUBMIT_TIME_             TIMESTAMP
);

-- 任务候选办理人 (CasicTaskCandidate)
CREATE TABLE IF NOT EXISTS CASIC_TASK_CANDIDATE (
    ID_                      VARCHAR2(64) PRIMARY KEY,
    TASK_ID_                 VARCHAR2(64),
    TASK_INST_ID_            VARCHAR2(64),
    TYPE_                    VARCHAR2(32),
    ASSIGNEE_ID_             VARCHAR2(64),
    ASSIGNEE_NAME_           VARCHAR2(255),
    TASK_TYPE_               VARCHAR2(32)
);

-- 卫星数据填报任务通知数据 (CasicNotice)
CREATE TABLE IF NOT EXISTS CASIC_NOTICE (
    ID_                      VARCHAR2(64) PRIMARY KEY,
    TITLE_                   VARCHAR2(255),
    CONTENT_                 VARCHAR2(2000),
    TYPE_                    VARCHAR2(32),
    USER_ID_                 VARCHAR2(64),
    USER_NAME_               VARCHAR2(255),
    C_TIME_                  TIMESTAMP,
    IS_READ_                 VARCHAR2(1),
    IS_DELETE_               VARCHAR2(1)
);

-- 催办配置 (CasicRemindConfig)
CREATE TABLE IF NOT EXISTS CASIC_REMIND_CONFIG (
    ID_                      VARCHAR2(64) PRIMARY KEY,
    TITLE_                   VARCHAR2(255),
    CONTENT_                 VARCHAR2(2000),
    TYPE_                    VARCHAR2(32),
    STATUS_                  VARCHAR2(1)
);

-- 卫星数据填报组织架构 (CasicOrg)
CREATE TABLE IF NOT EXISTS CASIC_ORG (
    ID_                      VARCHAR2(64) PRIMARY KEY,
    PARENT_ID_               VARCHAR2(64),
    CODE_                    VARCHAR2(64),
    NAME_                    VARCHAR2(255),
    GRADE_                   VARCHAR2(32),
    ORDER_NO_                VARCHAR2(64),
    PATH_                    VARCHAR2(1000),
    PATH_NAME_               VARCHAR2(2000),
    IS_DELE_                 VARCHAR2(1)
);

-- 卫星数据填报组织架构用户表 (CasicOrgUser)
CREATE TABLE IF NOT EXISTS CASIC_ORG_USER (
    ID_                      VARCHAR2(64) PRIMARY KEY,
    USER_ID_                 VARCHAR2(64),
    ORG_ID_                  VARCHAR2(64),
    IS_DELE_                 VARCHAR2(1)
);

-- 行政区划 (CasicRegion)
CREATE TABLE IF NOT EXISTS CASIC_REGION (
    ID_                      VARCHAR2(64) PRIMARY KEY,
    PARENT_ID_               VARCHAR2(64),
    NAME_                    VARCHAR2(255),
    GRADE_                   VARCHAR2(32),
    PATH_                    VARCHAR2(1000),
    PATH_NAME_               VARCHAR2(2000),
    IS_AGRICULTURAL_         NUMBER(10) DEFAULT 0
);

-- 角色组和组织关系表 (CasicRoleGroupOrg)
CREATE TABLE IF NOT EXISTS CASIC_ROLE_GROUP_ORG (
    ID_                      VARCHAR2(64) PRIMARY KEY,
    REVISION_                VARCHAR2(255),
    ROLE_ID_                 VARCHAR2(64),
    ORG_ID_                  VARCHAR2(64),
    ORG_NAME_                VARCHAR2(255),
    UPDATE_BY_               VARCHAR2(64),
    CREATE_BY_               VARCHAR2(64),
    CREATE_TIME_             TIMESTAMP,
    CREATE_ORG_ID_           VARCHAR2(64),
    UPDATE_TIME_             TIMESTAMP
);

-- 填报范围 (CasicFillRange)
CREATE TABLE IF NOT EXISTS CASIC_FILL_RANGE (
    ID_                      VARCHAR2(64) PRIMARY KEY,
    REVISION_                VARCHAR2(255),
    NAME_                    VARCHAR2(255),
    SCOPE_TYPE_              VARCHAR2(32),
    ORG_IDS_                 CLOB,
    ORG_NAMES_               CLOB,
    CREATE_BY_               VARCHAR2(64),
    CREATE_TIME_             TIMESTAMP,
    CREATE_ORG_ID_           VARCHAR2(64),
    UPDATE_TIME_             TIMESTAMP
);

-- 时间管理 (CasicScheduleTask)
CREATE TABLE IF NOT EXISTS CASIC_SCHEDULE_TASK (
    ID_                      VARCHAR2(64) PRIMARY KEY,
    REVISION_                VARCHAR2(255),
    NAME_                    VARCHAR2(255),
    STATUS_                  VARCHAR2(1),
    CREATE_BY_               VARCHAR2(64),
    CREATE_TIME_             TIMESTAMP,
    CREATE_ORG_ID_           VARCHAR2(64),
    UPDATE_TIME_             TIMESTAMP
);

-- 维护信息表 (CasicMaintenanceInfo)
CREATE TABLE IF NOT EXISTS CASIC_MAINTENANCE_INFO (
    ID_                      VARCHAR2(64) PRIMARY KEY,
    TYPE_                    VARCHAR2(32),
    ROLE_GROUP_ID_           VARCHAR2(64),
    START_TIME_              TIMESTAMP,
    END_TIME_                TIMESTAMP,
    CREATE_BY_               VARCHAR2(64),
    CREATE_TIME_             TIMESTAMP,
    CREATE_ORG_ID_           VARCHAR2(64),
    UPDATE_TIME_             TIMESTAMP
);

-- 维护信息维护记录表 (CasicMaintenanceInfoLog)
CREATE TABLE IF NOT EXISTS CASIC_MAINTENANCE_INFO_LOG (
    ID_                      VARCHAR2(64) PRIMARY KEY,
    TYPE_                    VARCHAR2(32),
    ROLE_GROUP_ID_           VARCHAR2(64),
    START_TIME_              TIMESTAMP,
    END_TIME_                TIMESTAMP,
    CREATE_BY_               VARCHAR2(64),
    CREATE_TIME_             TIMESTAMP,
    CREATE_ORG_ID_           VARCHAR2(64),
    UPDATE_TIME_             TIMESTAMP
);

-- 附件与业务数据关系表 (CasicFileRelation)
CREATE TABLE IF NOT EXISTS CASIC_FILE_RELATION (
    ID_                      VARCHAR2(64) PRIMARY KEY,
    REVISION_                VARCHAR2(255),
    FILE_ID_                 VARCHAR2(64),
    FILE_NAME_               VARCHAR2(255),
    BUSSINESS_ID_            VARCHAR2(64),
    CREATE_BY_               VARCHAR2(64),
    CREATE_TIME_             TIMESTAMP,
    CREATE_ORG_ID_           VARCHAR2(64),
    UPDATE_TIME_             TIMESTAMP
);

-- CASIC数据填报任务关联文件表 (CasicDataDocument)
CREATE TABLE IF NOT EXISTS CASIC_DATA_DOCUMENT (
    ID_                      VARCHAR2(64) PRIMARY KEY,
    TASK_ID_                 VARCHAR2(64),
    BATCH_ID_                VARCHAR2(64),
    FILE_ID_                 VARCHAR2(64),
    FILE_NAME_               VARCHAR2(255),
    CREATOR_                 VARCHAR2(64),
    CREATE_TIME_             TIMESTAMP
);

-- 数据校验结果 (CasicDataValidationResult)
CREATE TABLE IF NOT EXISTS CASIC_DATA_VALIDATION_RESULT (
    ID_                      VARCHAR2(64) PRIMARY KEY,
    TASK_ID_                 VARCHAR2(64),
    RULE_KEY_                VARCHAR2(64),
    MESSAGE_                 VARCHAR2(2000),
    EXPLANATION_             VARCHAR2(2000),
    CREATOR_                 VARCHAR2(64)
);

-- 数据异常表 (CasicDataException)
CREATE TABLE IF NOT EXISTS CASIC_DATA_EXCEPTION (
    ID_                      VARCHAR2(64) PRIMARY KEY,
    TASK_ID_                 VARCHAR2(64),
    RULE_KEY_                VARCHAR2(64),
    MESSAGE_                 VARCHAR2(2000),
    EXPLANATION_             VARCHAR2(2000),
    CREATOR_                 VARCHAR2(64)
);

-- 历史评论信息 流程意见信息 (CasicHiComment)
CREATE TABLE IF NOT EXISTS CASIC_HI_COMMENT (
    ID_                      VARCHAR2(64) PRIMARY KEY,
    TASK_ID_                 VARCHAR2(64),
    ACTION_                  VARCHAR2(32),
    OPINION_                 VARCHAR2(2000),
    AUDITOR_                 VARCHAR2(64),
    AUDITOR_NAME_            VARCHAR2(255),
    ORG_NAME_                VARCHAR2(255),
    CREATE_TIME_             TIMESTAMP
);

-- 农情分类和细类 (CasicCatagoryTaskType)
CREATE TABLE IF NOT EXISTS CASIC_CATAGORY_TASK_TYPE (
    ID_                      VARCHAR2(64) PRIMARY KEY,
    TYPE_KEY_                VARCHAR2(32),
    TASK_TYPE_               VARCHAR2(32),
    TASK_TYPE_NAME_          VARCHAR2(255),
    TASK_SUB_TYPE_           VARCHAR2(32),
    TASK_SUB_TYPE_NAME_      VARCHAR2(255),
    SN_                      NUMBER(10)
);

-- 计量单位 (CasicUnits)
CREATE TABLE IF NOT EXISTS CASIC_UNITS (
    ID_                      VARCHAR2(64) PRIMARY KEY,
    CODE_                    VARCHAR2(64),
    NAME_                    VARCHAR2(255),
    SN_                      NUMBER(10)
);

-- 填报人信息 (CasicUserInfo)
CREATE TABLE IF NOT EXISTS CASIC_USER_INFO (
    ID_                      VARCHAR2(64) PRIMARY KEY,
    USER_ID_                 VARCHAR2(64),
    NAME_                    VARCHAR2(255),
    PHONE_                   VARCHAR2(64),
    EMAIL_                   VARCHAR2(255),
    ORG_NAME_                VARCHAR2(255),
    POSITION_                VARCHAR2(255),
    IS_USED_                 NUMBER(10) DEFAULT 0
);

-- 校验规则 (CasicValidateRule)
CREATE TABLE IF NOT EXISTS CASIC_VALIDATE_RULE (
    ID_                      VARCHAR2(64) PRIMARY KEY,
    RULE_KEY_                VARCHAR2(64),
    NAME_                    VARCHAR2(255),
    CONTENT_                 CLOB,
    VERSION_                 NUMBER(10),
    IS_MAIN_                 NUMBER(10),
    CREATE_BY_               VARCHAR2(64),
    CREATE_TIME_             TIMESTAMP,
    CREATE_ORG_ID_           VARCHAR2(64),
    UPDATE_TIME_             TIMESTAMP
);

-- 校验规则相关表 (CasicValidateRelation)
CREATE TABLE IF NOT EXISTS CASIC_VALIDATE_RELATION (
    ID_                      VARCHAR2(64) PRIMARY KEY,
    RULE_ID_                 VARCHAR2(64),
    FORM_KEY_                VARCHAR2(64)
);

-- 系统帮助 (PortalSysHelp)
CREATE TABLE IF NOT EXISTS PORTAL_SYS_HELP (
    ID_                      VARCHAR2(64) PRIMARY KEY,
    TITLE_                   VARCHAR2(255),
    TYPE_                    NUMBER(10),
    SUBSYSTEM_               VARCHAR2(32),
    USER_LEVEL_              VARCHAR2(255),
    FILE_ID_                 CLOB,
    STATUS_                  VARCHAR2(1),
    CREATE_USER_ID_          VARCHAR2(64),
    CREATE_USER_NAME_        VARCHAR2(255),
    CREATE_TIME_             TIMESTAMP
);

-- 催办模板: the notice code reads ids 1 (pending/saveDraft/withdraw, and publish), 2 (reported/pass), 3 (rejected/reject); added only where absent, so what the user saved stays
INSERT INTO CASIC_REMIND_CONFIG SELECT * FROM (VALUES ('1', '任务填报提醒', '请及时填报【地区】下发的【任务名称】(【期别】)', 'remind', '1'),
    ('2', '任务审核提醒', '【地区】已上报【任务名称】(【期别】),请及时审核', 'remind', '1'),
    ('3', '任务驳回提醒', '【地区】驳回了【任务名称】(【期别】),请修改后重新上报', 'remind', '1')) v
    WHERE NOT EXISTS (SELECT 1 FROM CASIC_REMIND_CONFIG c WHERE c.ID_ = v.C1);
