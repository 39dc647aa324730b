/*
 * Holds a comment's name, content, creation date and image as four strings, with a getter and
 * setter each. The no-arg constructor starts all four as "", and the other constructor stores its
 * arguments as given.
 */
package com.prisanex.Ultra3DWallpapersHD.object;

public class Comment {
    private String NameComment;
    private String Content;
    /**
     * The date is kept as plain text; no format is parsed or enforced.
     */
    private String CreateDate;
    private String CommentImage;


    public Comment() {
        this.NameComment = "";
        this.Content = "";
        this.CommentImage = "";
        this.CreateDate = "";
    }

    public Comment(String aNameComment, String aContent, String aCreateDate, String aCommentImage) {
        this.NameComment = aNameComment;
        this.Content = aContent;
        this.CreateDate = aCreateDate;
        this.CommentImage = aCommentImage;
    }

    public String getNameComment() {
        return NameComment;
    }

    public void setNameComment(String nameComment) {
        NameComment = nameComment;
    }

    public String getContent() {
        return Content;
    }

    public void setContent(String content) {
        Content = content;
    }

    public String getCreateDate() {
        return CreateDate;
    }

    public void setCreateDate(String createDate) {
        CreateDate = createDate;
    }

    public String getCommentImage() {
        return CommentImage;
    }

    public void setCommentImage(String commentImage) {
        CommentImage = commentImage;
    }

}
