/*
 * Holds display text together with a list of link entries. Each link marks a character range from
 * start to end, with a style and either a target address or a shown text and description. Both
 * classes are plain mutable holders that check nothing.
 */
package unnamed;

import com.ctetin.expandabletextviewlibrary.app.LinkType;

import java.util.List;

public class ExpandableText {

    private String text;
    /**
     * Stores the same list object passed to setLinks, so the caller's later changes to it show
     * through getLinks.
     */
    private List<Link> links;

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public List<Link> getLinks() {
        return links;
    }

    public void setLinks(List<Link> links) {
        this.links = links;
    }

    /**
     * 超链接类实体
     */
    public static class Link {
        //超链实例
        private String text;  //显示文本 eg:#话题#
        private String url;   //访问地址 eg:https://www.baidu.com
        private String description;  //描述 eg:【百度】

        private LinkType linkType; //超链样式
        private int    start; //起始位置
        private int    end;   //结束位置

        /**
         * 不带描述的构造函数
         * Constructor
         *
         * @param start 起始位置
         * @param end   结束位置
         * @param url 访问地址
         * @param linkType 超链样式
         */
        public Link(int start, int end, String url, LinkType linkType) {
            // This form leaves text and description null, so getText and getDescription return
            // null until set.
            this.start = start;
            this.end = end;
            this.url = url;
            this.linkType = linkType;
        }

        /**
         * 带描述的构造函数
         * Constructor
         *
         * @param start 起始位置
         * @param end   结束位置
         * @param text 显示文本
         * @param description 描述
         * @param linkType 超链样式
         */
        public Link(int start, int end, String text, String description, LinkType linkType) {
            // This form leaves url null; setUrl can add it afterwards, since no constructor sets
            // url, text and description together.
            this.start = start;
            this.end = end;
            this.text = text;
            this.description = description;
            this.linkType = linkType;
        }

        public int getEnd() {
            return end;
        }

        public void setLinkType(LinkType linkType) {
            this.linkType = linkType;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        /**
         * start and end are stored as given; nothing checks that start is not after end or that
         * either lies inside the parent text.
         */
        public void setStart(int start) {
            this.start = start;
        }

        public String getDescription() {
            return description;
        }

        public void setEnd(int end) {
            this.end = end;
        }

        public String getText() {
            return text;
        }

        public int getStart() {
            return start;
        }

        public LinkType getLinkType() {
            return linkType;
        }


        public void setText(String text) {
            this.text = text;
        }

        public void setDescription(String description) {
            this.description = description;
        }
    }


}
