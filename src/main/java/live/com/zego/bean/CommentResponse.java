package live.com.zego.bean;

/**
 * 评论
 */
public class CommentResponse extends BaseResponse<Object> {
}
