package live.com.zego.bean;

/**
 * 获取评论数
 */
public class CommentNumResponse extends BaseResponse<Integer> {

}
