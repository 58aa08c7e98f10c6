package com.branovik.uc.dao;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.branovik.uc.model.User;
import com.branovik.uc.params.org.CasicOrgUser;
import com.branovik.uc.params.org.CasicRegionMonitoringPointCode;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;
import org.apache.ibatis.annotations.Select;

/**
 * Stand-in for the platform's user mapper: sign-in look-up and the task-publishing look-ups over
 * UC_USER, UC_ORG and UC_ORG_USER. A fill range ("role group") lists its orgs in the project's
 * CASIC_ROLE_GROUP_ORG; the role id "-1" means the orgs are named directly in orgIds.
 * Monitoring points come from the project's W_JCDJBQKMX (F_ZQDM region code, F_JCDDM point code).
 */
@Mapper
public interface UserDao extends BaseMapper<User> {

    String ORG_COLUMNS = " o.ID_ orgId, o.CODE_ orgCode, o.NAME_ orgName, o.GRADE_ orgGrade, o.PATH_ orgPath, o.PATH_NAME_ orgPathName ";

    /** Orgs "o" of the fill range roleId, or of orgIds when roleId is "-1"; every org when roleId is null. */
    String ORG_SCOPE = "<if test='roleId != null'><choose>"
            + "<when test='roleId == \"-1\"'> AND o.ID_ IN ('' <foreach collection='orgIds' item='i'>, #{i}</foreach>)</when>"
            + "<otherwise> AND o.ID_ IN (SELECT ORG_ID_ FROM CASIC_ROLE_GROUP_ORG WHERE ROLE_ID_ = #{roleId})</otherwise>"
            + "</choose></if>";

    @Select("SELECT * FROM UC_USER WHERE ACCOUNT_ = #{account}")
    User getByAccount(@Param("account") String account);

    @Select("<script>SELECT u.ID_ userId, u.FULLNAME_ userFullname," + ORG_COLUMNS
            + "FROM UC_ORG o JOIN UC_ORG_USER ou ON ou.ORG_ID_ = o.ID_ JOIN UC_USER u ON u.ID_ = ou.USER_ID_ WHERE 1 = 1"
            + ORG_SCOPE + "</script>")
    List<CasicOrgUser> getByRoleIdAndOrgIdList(@Param("roleId") String roleId, @Param("orgIds") List<String> orgIds);

    /** One row per org that has users. */
    @Select("<script>SELECT" + ORG_COLUMNS + "FROM UC_ORG o WHERE EXISTS (SELECT 1 FROM UC_ORG_USER ou WHERE ou.ORG_ID_ = o.ID_)"
            + ORG_SCOPE + "</script>")
    List<CasicOrgUser> getOrgByRoleIdAndOrgIdList(@Param("roleId") String roleId, @Param("orgIds") List<String> orgIds);

    /** Users holding a cash-crop permission on the crop of the report's cash-crop dispatch, in the permission's org. */
    @Select("SELECT DISTINCT u.ID_ userId, u.FULLNAME_ userFullname," + ORG_COLUMNS
            + "FROM CASIC_CASH_CROP_PERMISSION p JOIN UC_USER u ON u.ID_ = p.USER_ID_ JOIN UC_ORG o ON o.ID_ = p.ORG_ID_"
            + " WHERE p.CASH_CROP_ALIAS_ IN (SELECT d.CASH_CROP_ALIAS_ FROM CASIC_CASH_CROP_DISPATCH d WHERE d.BIND_REPORT_ID_ = #{reportId})")
    List<CasicOrgUser> getCashCropUserByReportId(@Param("reportId") String reportId);

    /** County orgs that have monitoring points. */
    @Select("SELECT" + ORG_COLUMNS + "FROM UC_ORG o WHERE o.GRADE_ = 'county'"
            + " AND EXISTS (SELECT 1 FROM W_JCDJBQKMX m WHERE m.F_ZQDM = o.REGION_CODE_)")
    List<CasicOrgUser> getOrgList();

    @Select("<script>SELECT DISTINCT o.ID_ regionId, m.F_JCDDM monitoringPointCode FROM UC_ORG o"
            + " JOIN W_JCDJBQKMX m ON m.F_ZQDM = o.REGION_CODE_ WHERE o.GRADE_ = 'county'" + ORG_SCOPE + "</script>")
    List<CasicRegionMonitoringPointCode> getRegionMonitoringPointCodes(@Param("roleId") String roleId, @Param("orgIds") List<String> orgIds);
}
