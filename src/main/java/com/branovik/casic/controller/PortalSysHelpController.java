/*
 * Serves the portal help-attachment endpoints. Paged queries, save, update, delete and detail
 * lookups go straight to the help manager, while two preview endpoints stream a stored file inline
 * as PDF or MP4. The preview endpoints read file metadata through the file manager and convert its
 * stored path to forward slashes. They append that path to a base directory chosen by the host OS
 * name or read from a database-held system property. When the file id is not found, the preview
 * endpoints return without setting headers or writing a body.
 */
package com.branovik.casic.controller;

import com.branovik.base.annotation.ApiGroup;
import com.branovik.base.controller.BaseController;
import com.branovik.base.model.CommonResult;
import com.branovik.base.query.PageList;
import com.branovik.base.query.QueryFilter;
import com.branovik.casic.manager.PortalSysHelpManager;
import com.branovik.casic.model.PortalSysHelp;
import com.branovik.file.model.DefaultFile;
import com.branovik.file.persistence.manager.FileManager;
import com.branovik.sys.persistence.manager.SysPropertiesManager;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;
import io.swagger.annotations.ApiParam;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;

import javax.annotation.Resource;
import javax.servlet.ServletOutputStream;
import javax.servlet.http.HttpServletResponse;

import org.springframework.beans.factory.annotation.Value;
import org.springframework.http.MediaType;
import org.springframework.web.bind.annotation.DeleteMapping;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * 首页帮助接口
 */
@RestController
@RequestMapping("/sysHelp/v1/")
@Api(tags = "首页帮助的接口")
@ApiGroup(group = {"group_casic"})
public class PortalSysHelpController extends BaseController<PortalSysHelpManager, PortalSysHelp> {
    // Same manager type as the BaseController generic parameter; the endpoints below call this
    // field directly.
    @Resource
    private PortalSysHelpManager portalSysHelpManager;

    @Resource
    FileManager fileManager;

    @Value("${file.file.dir}")
    String fileDir;

    @Resource
    SysPropertiesManager sysPropertiesManager;

    // The filter arrives as a JSON request body, which is why this query uses POST; the manager
    // applies the paging and conditions.
    @PostMapping("/queryHelpInfoList")
    @ApiOperation(value = "帮助附件查询接口")
    public PageList<PortalSysHelp> queryHelpInfoList(@RequestBody QueryFilter<PortalSysHelp> queryFilter){
        return portalSysHelpManager.queryHelpInfoList(queryFilter);
    }

    @PostMapping("/saveHelp")
    @ApiOperation(value = "保存帮助附件接口")
    public CommonResult<String> save(@ApiParam(name = "model",value = "附件对象")
                                     @RequestBody PortalSysHelp portalSysHelp) throws IOException {

        // Save and update return only a fixed success message; any IOException raised by the
        // manager propagates out of the endpoint.
        portalSysHelpManager.helpSave(portalSysHelp);

        return new CommonResult(true, "保存成功", null);
    }
    @DeleteMapping("/deleteHelp/{id}")
    @ApiOperation(value = "删除帮助附件接口")
    public CommonResult<String> deleteHelp(@ApiParam(name = "id",value = "主键",required = true) @PathVariable String id){
        // Returns success as soon as the manager's delete call returns; the id is not checked
        // beforehand.
        portalSysHelpManager.delete(id);

        return new CommonResult<>(true,"删除成功");
    }
    @RequestMapping("/updateHelp")
    @ApiOperation(value = "修改帮助附件接口")
    public CommonResult<String> update(@ApiParam(name = "relAuthVo",value = "附件对象",required = true)
                                       @RequestBody PortalSysHelp portalSysHelp) throws IOException {
        portalSysHelpManager.helpUpdate(portalSysHelp);

        return new CommonResult<String>(true, "修改成功");
    }

    @RequestMapping("/detailsDate/{id}")
    @ApiOperation(value = "获取帮助附件详情")
    public PortalSysHelp detailsDate(@ApiParam(name = "id",value = "主键",required = true) @PathVariable String id){

        // Returns the entity itself rather than wrapping it in a CommonResult.
        return portalSysHelpManager.get(id);
    }

    @GetMapping("/ifFileType")
    @ApiOperation(value = "获取帮助附件详情")
    public DefaultFile ifFileType(@RequestParam String fileId){

        // Returns the metadata found by fileManager.get unchanged.
        return fileManager.get(fileId);
    }
    
    @RequestMapping(value = "/showPdfDetail", produces = MediaType.APPLICATION_PDF_VALUE, method = RequestMethod.GET)
    @ApiOperation(value = "上传PDF文件预览接口", httpMethod = "GET", notes = "上传PDF文件预览接口")
    public void showPdfDetail(@RequestParam String fileId, HttpServletResponse response) throws IOException {
        // Uses getById, unlike ifFileType, which uses get; a null result skips the rest and leaves
        // the response empty.
        DefaultFile sysFile = fileManager.getById(fileId);
        if (sysFile != null) {
            response.setContentType("application/pdf;charset=utf-8");
            // An inline disposition asks the browser to display the PDF rather than download it;
            // ".pdf" is appended to the stored file name.
            response.setHeader("Content-Disposition", "inline; filename=" + sysFile.getFileName() + ".pdf");
            ServletOutputStream outputStream = response.getOutputStream();
            // The regex "\\\\" matches a single backslash, so a stored path such as "\help\a.pdf"
            // becomes "/help/a.pdf", ready to be appended to the base directory.
            String filePath = sysFile.getFilePath().replaceAll("\\\\", "/");
            // The base directory is the "file.upload" system property, read from the database on
            // every request; the file path is joined to it by plain string concatenation, so the
            // stored path must start with a separator.
            String systemPath = sysPropertiesManager.getByAliasFromDb("file.upload").getValue();

            // The OS name selects the base directory: on Windows hosts a fixed local directory is
            // used, and on others the property value.
            String sysType = System.getProperty("os.name").toLowerCase();

            if (sysType.startsWith("win")) {
                outputStream.write(Files.readAllBytes(Paths.get("D:/home/vmuser/softwar/datafiles" + filePath)));
            } else {
                // The whole file is read into memory and written in one call; a file missing on
                // disk makes readAllBytes throw after the headers have already been set.
                outputStream.write(Files.readAllBytes(Paths.get(systemPath + filePath)));
            }
            // Flushing and then closing the servlet stream commits the full body to the client.
            outputStream.flush();
            outputStream.close();
        }
    }

    @RequestMapping(value = "/showMp4Detail", method = RequestMethod.GET, produces = "video/mp4")
    @ApiOperation(value = "上传mp4文件预览接口", httpMethod = "GET", notes = "上传mp4文件预览接口")
    public void showMp4Detail(@RequestParam String fileId, HttpServletResponse response) throws IOException {
        // Follows the same flow as showPdfDetail, with the MP4 content type and a ".mp4" suffix on
        // the file name.
        DefaultFile sysFile = fileManager.getById(fileId);
        if (sysFile != null) {
            response.setContentType("video/mp4;charset=UTF-8" );
            response.setHeader("Content-Disposition", "inline; filename=" + sysFile.getFileName() + ".mp4");
            ServletOutputStream outputStream = response.getOutputStream();
            String filePath = sysFile.getFilePath().replaceAll("\\\\", "/");
            String systemPath = sysPropertiesManager.getByAliasFromDb("file.upload").getValue();

            String sysType = System.getProperty("os.name").toLowerCase();

            if (sysType.startsWith("win")) {
                outputStream.write(Files.readAllBytes(Paths.get("D:/home/vmuser/softwar/datafiles" + filePath)));
            } else {
                outputStream.write(Files.readAllBytes(Paths.get(systemPath + filePath)));
            }
            outputStream.flush();
            outputStream.close();
        }
    }
}
