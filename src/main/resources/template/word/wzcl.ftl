<?xml version="1.0" encoding="UTF-8" standalone="yes"?>
<?mso-application progid="Word.Document"?>
<w:wordDocument xmlns:w="http://schemas.microsoft.com/office/word/2003/wordml" xmlns:v="urn:schemas-microsoft-com:vml" xmlns:o="urn:schemas-microsoft-com:office:office" xml:space="preserve">
<w:body>
<w:p><w:pPr><w:jc w:val="center"/></w:pPr><w:r><w:rPr><w:b/><w:sz w:val="36"/></w:rPr><w:t>${wzbt!}</w:t></w:r></w:p>
<w:p><w:r><w:t>文字任务：${wzrw!}</w:t></w:r></w:p>
<w:p><@text wznr!""/></w:p>
<w:p><w:r><w:t>上报单位：${dept_name_!}    上报时间：${create_time_}</w:t></w:r></w:p>
</w:body>
</w:wordDocument>
<#-- a run per line of the value, line breaks between them -->
<#macro text value><#list value?split("\n") as line><w:r><w:t>${line}</w:t></w:r><#sep><w:r><w:br/></w:r></#sep></#list></#macro>
