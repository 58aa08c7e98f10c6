-- Stand-in file store (com.branovik.file): one row per stored file; the content lies on disk at
-- <file.file.dir> + FILE_PATH_ ('/folder/name').
CREATE TABLE IF NOT EXISTS SYS_FILE (
    ID_ VARCHAR(64) PRIMARY KEY,
    FILE_NAME_ VARCHAR(500),
    FILE_PATH_ VARCHAR(1000),
    EXTENSION_NAME_ VARCHAR(32),
    STORE_TYPE_ VARCHAR(32),
    CREATOR_NAME_ VARCHAR(100),
    CREATE_TIME_ TIMESTAMP,
    IS_DEL_ SMALLINT DEFAULT 0
);
