package app.game;

/**
 * Texts the game shows, set by cinitclone. The Static registry (index 35) resets them.
 */
public final class TextIds {

    public static String textOk, textCancel, textHint, clearLabel, sendLabel, commandLabel;
    public static String startLabel, PLAYER, ENEMY, menuLabel, loadingText, imagePack;
    public static String placementPack, noticePrefix, friendAdded, textEffect, confirmDiscard, countLabel;
    public static String textCostPrefix, textCostSuffix, textBalance, levelLabel, scoreSuffix, missText;
    public static String hitText, attackResultTitle, disconnectedText, playerLeft, matchCancelled, resultWin;
    public static String resultLoss, resultEven, noReward, expLabel, moneyLabel, moneyUnit;
    public static String sentText, sendFailedText;
    public static String waitLabel;
    // duel and placement texts
    // fishing, scene and match texts
    // menu, text entry and weather texts
    // city, item and list texts
    public static String[] bonusLabels;

    // Older texts that only the Static registry names; they stay unset.
    public static String valueN2, valueO2, valueP2, valueQ2, valueR2, valueS2, valueT2, valueU2, valueV2;
    public static String valueW2, valueX2, valueY2, valueZ2, valueA3, valueB3, valueC3, valueD3, valueE3, valueF3;
    public static String valueG3, valueH3, valueI3, valueJ3, valueK3, valueL3, valueM3, valueN3, valueO3, valueP3;
    public static String valueQ3, valueR3, valueS3, valueT3, valueU3, valueV3, valueW3, valueX3, valueY3, valueZ3;
    public static String valueA4, valueB4, valueC4, valueD4, valueE4, valueF4, valueG4, valueH4, valueI4, valueJ4;
    public static String valueK4, valueL4, valueM4, valueN4, valueO4, valueP4, valueQ4, valueR4, valueS4, valueT4;
    public static String valueU4, valueV4, valueW4, valueX4, valueY4, valueZ4, valueA5, valueB5, valueC5, valueD5;
    public static String valueE5, valueF5, valueG5, valueH5, valueI5, valueJ5, valueK5, valueL5, valueM5, valueN5;
    public static String valueO5, valueP5, valueQ5, valueR5, valueS5, valueT5, valueU5, valueV5, valueW5, valueX5;
    public static String valueY5, valueZ5, valueA6, valueB6, valueC6, valueD6, valueE6, valueF6, valueG6, valueH6;
    public static String valueI6, valueJ6, valueK6, valueL6, valueM6, valueN6, valueO6, valueP6, valueQ6, valueR6;
    public static String valueS6, valueT6, valueU6, valueV6, valueW6, valueX6, valueY6, valueZ6, valueA7, valueB7;
    public static String valueC7, valueD7, valueE7, valueF7, valueG7, valueH7, valueI7, valueJ7, valueK7, valueL7;
    public static String valueM7, valueN7, valueO7, valueP7, valueQ7, valueR7, valueS7, valueT7, valueU7, valueV7;
    public static String valueW7, valueX7, valueY7, valueZ7, valueA8, valueB8, valueC8, valueD8, valueE8, valueF8;
    public static String valueG8, valueH8, valueI8, valueJ8, valueK8, valueL8, valueM8, valueN8, valueO8, valueP8;
    public static String valueQ8, valueR8, valueS8, valueT8, valueU8, valueV8, valueW8, valueX8, valueY8, valueZ8;
    public static String valueA9, valueB9, valueC9, valueD9, valueE9, valueF9, valueG9, valueH9, valueI9, valueJ9;
    public static String valueK9, valueL9, valueM9, valueN9, valueO9, valueP9, valueQ9, valueR9, valueS9, valueT9;
    public static String valueU9, valueV9, valueW9, valueX9, valueY9, valueZ9, valueA10, valueB10, valueC10, valueD10;
    public static String valueE10, valueF10, valueG10, valueH10, valueI10, valueJ10, valueK10, valueL10, valueM10, valueN10;
    public static String valueO10, valueP10, valueQ10, valueR10, valueS10, valueT10, valueU10, valueV10, valueW10, valueX10;
    public static String[] textB, textC, textD, textE, textF, textG, textH, textI, textJ, textK;
    public static String[] textL, textM, textN, textO, textP, textQ, textR, textS, textU, textT;
    public static String[][] value5, textB2, textC2;

    static {
        Static.regClass(35);
        cinitclone();
    }

    public static void cinitclone() {
        // duel and placement texts
        // fishing, scene and match texts
        // menu, text entry and weather texts
        // city, item and list texts
        waitLabel = "Chờ";
        textOk = "Đồng ý";
        textCancel = "Hủy";
        textHint = "Gợi ý";
        clearLabel = "Xóa";
        sendLabel = "Gửi";
        commandLabel = "Chọn";
        startLabel = "Bắt đầu";
        PLAYER = "Chọn";
        ENEMY = "Rời";
        menuLabel = "Menu";
        loadingText = "Đang tải...";
        imagePack = "cannon";
        placementPack = "placement";
        noticePrefix = "Thông báo: ";
        friendAdded = "Đã kết bạn với ";
        textEffect = "Xem hiệu ứng?";
        confirmDiscard = "Bỏ vật phẩm này?";
        countLabel = "Số lượng: ";
        textCostPrefix = "Giá: ";
        textCostSuffix = " xu";
        textBalance = "Bạn có: ";
        levelLabel = "Cấp ";
        scoreSuffix = " điểm";
        missText = "Trượt!";
        hitText = "Trúng!";
        attackResultTitle = "Kết quả tấn công";
        disconnectedText = "Mất kết nối với máy chủ";
        playerLeft = " đã rời trận";
        matchCancelled = "Trận đấu đã bị hủy";
        resultWin = "Thắng";
        resultLoss = "Thua";
        resultEven = "Hòa";
        noReward = "Không có thưởng";
        expLabel = "Kinh nghiệm ";
        moneyLabel = "Tiền ";
        moneyUnit = " xu";
        sentText = "Đã gửi tin nhắn";
        sendFailedText = "Gửi tin nhắn không thành công";
        bonusLabels = new String[] {"Thưởng chính: ", "Thưởng phụ: "};
    }
}
